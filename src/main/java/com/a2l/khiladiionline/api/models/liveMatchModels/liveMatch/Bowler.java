/*
 * Holds one bowler's figures read by Gson: a player key, runs, extras, ball count and wickets,
 * each from its own JSON key. Boxed fields stay null when a key is missing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowler {


  @Expose
  @SerializedName("key")
  private String  key;
  @Expose
  @SerializedName("runs")
  private Integer runs;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @Expose
  @SerializedName("extras")
  private Integer extras;
  @Expose
  @SerializedName("ball_count")
  private Integer ballCount;
  /**
   * The key is the singular wicket here, unlike wickets in B1.
   */
  @Expose
  @SerializedName("wicket")
  private Integer wicket;

  public Integer getRuns() {
    return runs;
  }

  public void setRuns(Integer runs) {
    this.runs = runs;
  }


  public Integer getExtras() {
    return extras;
  }


  public Integer getBallCount() {
    return ballCount;
  }

  public Integer getWicket() {
    return wicket;
  }
}
