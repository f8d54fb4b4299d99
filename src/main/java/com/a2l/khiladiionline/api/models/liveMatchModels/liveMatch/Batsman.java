/*
 * Holds one batsman's figures read by Gson: runs, fours, sixes, dot balls, ball count and a player
 * key, taken from singular JSON keys such as four and six. A missing key leaves its boxed field
 * null.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Batsman {


  @Expose
  @SerializedName("runs")
  private Integer runs;

  public Integer getRuns() {
    return runs;
  }

  public void setRuns(Integer runs) {
    this.runs = runs;
  }

  @Expose
  @SerializedName("four")
  private Integer four;
  @Expose
  @SerializedName("six")
  private Integer six;
  @Expose
  @SerializedName("dotball")
  private Integer dotball;
  @Expose
  @SerializedName("ball_count")
  private Integer ballCount;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  /**
   * Placed after its accessors; Gson maps fields by annotation, so position has no effect.
   */
  @Expose
  @SerializedName("key")
  private String  key;

  public Integer getDotball() {
    return dotball;
  }

  public Integer getSix() {
    return six;
  }

  public Integer getFour() {
    return four;
  }

  public Integer getBallCount() {
    return ballCount;
  }
}
