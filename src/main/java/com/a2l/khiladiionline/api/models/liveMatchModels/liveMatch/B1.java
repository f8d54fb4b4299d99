/*
 * Holds one innings summary read by Gson: run, ball, boundary, wicket and extras counts, text
 * forms of the runs, run rate and overs, and batting and bowling order lists. Fields are boxed, so
 * a missing key yields null, and only some fields have setters; the rest change only through Gson.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class B1 {

  @Expose
  @SerializedName("key")
  private String       key;
  @Expose
  @SerializedName("runs")
  private Integer runs;

  /**
   * The text form of the score is kept apart from the numeric runs count, and nothing here keeps
   * the two in step.
   */
  @Expose
  @SerializedName("run_str")
  private String runStr;
  /**
   * Run rate arrives as a string and is never parsed here, so callers must convert it before doing
   * arithmetic.
   */
  @Expose
  @SerializedName("run_rate")
  private String runRate;
  @Expose
  @SerializedName("balls")
  private Integer balls;
  @Expose
  @SerializedName("dotballs")
  private Integer dotballs;
  @Expose
  @SerializedName("fours")
  private Integer fours;
  @Expose
  @SerializedName("sixes")
  private Integer sixes;
  /**
   * Read-only after parsing: no setter exists for wickets, or for any extras count except noball.
   */
  @Expose
  @SerializedName("wickets")
  private Integer wickets;
  @Expose
  @SerializedName("extras")
  private Integer extras;
  @Expose
  @SerializedName("wide")
  private Integer wide;
  @Expose
  @SerializedName("noball")
  private Integer noball;
  @Expose
  @SerializedName("legbye")
  private Integer legbye;
  @Expose
  @SerializedName("bye")
  private Integer bye;
  @Expose
  @SerializedName("penalty")
  private Integer penalty;
  /**
   * Overs stay a string as sent, and nothing here derives them from the balls count.
   */
  @Expose
  @SerializedName("overs")
  private String  overs;

  /**
   * Both order lists start null and are replaced only when the JSON carries the key, so callers
   * must check for null before iterating.
   */
  @Expose
  @SerializedName("batting_order")
  private List<String> battingOrder = null;
  @Expose
  @SerializedName("bowling_order")
  private List<String> bowlingOrder = null;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public Integer getRuns() {
    return runs;
  }

  public void setRuns(Integer runs) {
    this.runs = runs;
  }

  public String getRunStr() {
    return runStr;
  }

  public void setRunStr(String runStr) {
    this.runStr = runStr;
  }

  public String getRunRate() {
    return runRate;
  }

  public void setRunRate(String runRate) {
    this.runRate = runRate;
  }

  public Integer getBalls() {
    return balls;
  }

  public void setBalls(Integer balls) {
    this.balls = balls;
  }

  public Integer getDotballs() {
    return dotballs;
  }

  public void setDotballs(Integer dotballs) {
    this.dotballs = dotballs;
  }

  public Integer getFours() {
    return fours;
  }

  public void setFours(Integer fours) {
    this.fours = fours;
  }

  public Integer getSixes() {
    return sixes;
  }

  public void setSixes(Integer sixes) {
    this.sixes = sixes;
  }

  public Integer getWickets() {
    return wickets;
  }

  public Integer getExtras() {
    return extras;
  }


  public Integer getWide() {
    return wide;
  }

  public Integer getNoball() {
    return noball;
  }
  public void setNoball(Integer noball) {
    this.noball = noball;
  }

  public Integer getLegbye() {
    return legbye;
  }



  public Integer getBye() {
    return bye;
  }



  public Integer getPenalty() {
    return penalty;
  }



  public String getOvers() {
    return overs;
  }

  public List<String> getBattingOrder() {
    return battingOrder;
  }

  public List<String> getBowlingOrder() {
    return bowlingOrder;
  }
}
