/*
 * Holds the live state under a card's now key: innings, runs, balls, wickets, run rate, required
 * figures, team keys, striker, non-striker and bowler, the last and next ball, and a break. Some
 * fields are Object, so their runtime type follows the JSON.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Now {

  @Expose
  @SerializedName("innings")
  private String innings;
  @Expose
  @SerializedName("runs")
  private Integer runs;
  @Expose
  @SerializedName("balls")
  private Integer balls;
  @Expose
  @SerializedName("wicket")
  private Integer wicket;
  @Expose
  @SerializedName("runs_str")
  private String runsStr;
  @Expose
  @SerializedName("run_rate")
  private String runRate;
  @Expose
  @SerializedName("req")
  private Req req;
  /**
   * Typed as Object, so recent overs arrive as Gson's generic lists or maps; the null initialisers
   * change nothing, since Gson overwrites any key that is present.
   */
  @Expose
  @SerializedName("recent_overs")
  private Object recentOvers = null;
  @Expose
  @SerializedName("recent_overs_str")
  private Object recentOversStr = null;
  @Expose
  @SerializedName("batting_team")
  private String battingTeam;
  /**
   * Typed as Object although the getters return String; Gson stores a JSON string as a String, but
   * a JSON object or number becomes a map or a Double.
   */
  @Expose
  @SerializedName("striker")
  private Object striker;
  @Expose
  @SerializedName("nonstriker")
  private Object nonstriker;
  @Expose
  @SerializedName("bowling_team")
  private String bowlingTeam;
  @Expose
  @SerializedName("bowler")
  private Object bowler;
  @Expose
  @SerializedName("trail_by_str")
  private Object trailByStr;
  @Expose
  @SerializedName("lead_by_str")
  private Object leadByStr;
  @Expose
  @SerializedName("last_ball")
  private LastBall lastBall;
  @Expose
  @SerializedName("next_ball")
  private NextBall nextBall;
  /**
   * break is a Java keyword, so the field is named _break and the annotation maps the JSON key to
   * it.
   */
  @Expose
  @SerializedName("break")
  private Break _break;

  public String getInnings() {
    return innings;
  }

  public void setInnings(String innings) {
    this.innings = innings;
  }

  public Integer getRuns() {
    return runs;
  }

  public void setRuns(Integer runs) {
    this.runs = runs;
  }

  public Integer getBalls() {
    return balls;
  }

  public void setBalls(Integer balls) {
    this.balls = balls;
  }

  public String getRunsStr() {
    return runsStr;
  }

  public String getRunRate() {
    return runRate;
  }

  public Req getReq() {
    return req;
  }

  public String getBattingTeam() {
    return battingTeam;
  }

  /**
   * The cast passes for a String or null but throws ClassCastException when the JSON held any
   * other type.
   */
  public String getStriker() {
    return (String) striker;
  }

  public String getNonstriker() {
    return (String) nonstriker;
  }

  public String getBowlingTeam() {
    return bowlingTeam;
  }


  public String getBowler() {

    return (String) bowler;
  }

  /**
   * Accepts any Object, but getBowler casts to String, so store only a String or null.
   */
  public void setBowler(Object bowler) {
    this.bowler = bowler;
  }

  public Object getTrailByStr() {
    return trailByStr;
  }



  public Object getRecentOversStr() {
    return recentOversStr;
  }



  public LastBall getLastBall() {
    return lastBall;
  }

  public NextBall getNextBall() {
    return nextBall;
  }


    public Break getBreak() {
        return _break;
    }

    public void setBreak(Break b) {
        this._break = b;
    }
}
