/*
 * Describes the last delivery as Gson reads it: ids for the innings, match and ball, striker and
 * non-striker keys, runs, over number and over string, nested batsman, bowler and team figures,
 * wicket and extras details, and a commentary line. Now exposes it through getLastBall. Several
 * fields are plain Object, so their runtime type depends on the JSON.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastBall {

  @Expose
  @SerializedName("innings")
  private String  innings;
  @Expose
  @SerializedName("status")
  private String  status;
  @Expose
  @SerializedName("updated")
  private String  updated;
  @Expose
  @SerializedName("match")
  private String  match;
  @Expose
  @SerializedName("runs")
  private Integer runs;
  /**
   * Over is numeric here while overStr holds the text form; nothing ties the two together.
   */
  @Expose
  @SerializedName("over")
  private Integer over;
  /**
   * Typed as Object, so Gson yields a map, list, number or string depending on the JSON; callers
   * must inspect the type before use.
   */
  @Expose
  @SerializedName("wagon_position")
  private Object  wagonPosition;
  @Expose
  @SerializedName("ball")
  private String  ball;
  @Expose
  @SerializedName("striker")
  private String  striker;
  @Expose
  @SerializedName("batting_team")
  private String  battingTeam;
  @Expose
  @SerializedName("nonstriker")
  private String  nonstriker;
  /**
   * Per-ball figures for the striker and the bowler, in the Batsman and Bowler shapes; null when
   * the key is absent.
   */
  @Expose
  @SerializedName("batsman")
  private Batsman batsman;
  @Expose
  @SerializedName("bowler")
  private Bowler  bowler;
  @Expose
  @SerializedName("team")
  private Team  team;
  @Expose
  @SerializedName("key")
  private String  key;
  @Expose
  @SerializedName("decision_by")
  private Object  decisionBy;
  /**
   * Wicket and wicket_type are separate strings, and nothing here checks that they agree.
   */
  @Expose
  @SerializedName("wicket")
  private String  wicket;
  /**
   * Fielder declares no fields, so this object carries no data even when the JSON names a fielder;
   * other_fielder, typed Object, keeps its raw contents.
   */
  @Expose
  @SerializedName("fielder")
  private Fielder fielder;
  @Expose
  @SerializedName("other_fielder")
  private Object  otherFielder;
  /**
   * Extras is a string here, whereas B1 reads its extras key as an Integer.
   */
  @Expose
  @SerializedName("extras")
  private String  extras;
  @Expose
  @SerializedName("ball_type")
  private String  ballType;
  @Expose
  @SerializedName("comment")
  private String  comment;
  @Expose
  @SerializedName("over_str")
  private String  overStr;
  @Expose
  @SerializedName("wicket_type")
  private String  wicketType;

  /**
   * Elements are Object, so Gson fills the list with generic maps or primitives; it stays null
   * when the key is missing.
   */
  @Expose
  @SerializedName("highlight_names_keys")
  private List<Object> highlightNamesKeys = null;

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }



  public String getWicketType() {
    return wicketType;
  }



  public Integer getOver() {
    return over;
  }

  public String getBall() {
    return ball;
  }

  public void setBall(String ball) {
    this.ball = ball;
  }



  public List<Object> getHighlightNamesKeys() {
    return highlightNamesKeys;
  }



  public String getInnings() {
    return innings;
  }

  public void setInnings(String innings) {
    this.innings = innings;
  }

  public Object getWagonPosition() {
    return wagonPosition;
  }



  public Object getDecisionBy() {
    return decisionBy;
  }

  public String getWicket() {
    return wicket;
  }

  public String getMatch() {
    return match;
  }

  public void setMatch(String match) {
    this.match = match;
  }



  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getUpdated() {
    return updated;
  }



  public String getBallType() {
    return ballType;
  }

  public Batsman getBatsman() {
    return batsman;
  }

  public String getStriker() {
    return striker;
  }

  public String getBattingTeam() {
    return battingTeam;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public Object getOtherFielder() {
    return otherFielder;
  }

  public Fielder getFielder() {
    return fielder;
  }

  public String getNonstriker() {
    return nonstriker;
  }

  public Integer getRuns() {
    return runs;
  }

  public void setRuns(Integer runs) {
    this.runs = runs;
  }

  public Bowler getBowler() {
    return bowler;
  }

  public void setBowler(Bowler bowler) {
    this.bowler = bowler;
  }

  public String getOverStr() {
    return overStr;
  }

  public String getExtras() {
    return extras;
  }

  public Team getTeam() {
    return team;
  }

  public void setTeam(Team team) {
    this.team = team;
  }
}
