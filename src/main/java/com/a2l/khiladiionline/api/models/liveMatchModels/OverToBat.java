/*
 * Carries one OverToBat entry as Gson reads it: an id, a multiplier, a limit, a played count,
 * start and end times kept as raw strings, a status flag and a bonus flag. Every field is a boxed
 * type, so an absent key gives null, and unboxing that null throws.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverToBat {


  @Expose
  @SerializedName("FlashId")
  private Integer flashId;
  @Expose
  @SerializedName("Multiplier")
  private Integer multiplier;
  @Expose
  @SerializedName("StartTime")
  private String  startTime;
  @Expose
  @SerializedName("EndTime")
  private String  endTime;
  @Expose
  @SerializedName("Status")
  private Boolean status;

  public Object getFlashType() {
    return flashType;
  }

  /**
   * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String, a
   * Double or a map.
   */
  @Expose
  @SerializedName("FlashType")
  private Object flashType;

  public Integer getLimit() {
    return limit;
  }

  @Expose
  @SerializedName("Limit")
  private Integer limit;

  public Boolean getIsBonusOffer() {
    return isBonusOffer;
  }

  @Expose
  @SerializedName("isBonusOffer")
  private Boolean isBonusOffer;

  public Integer getUserPlayedCount() {
    return userPlayedCount;
  }

  @Expose
  @SerializedName("UserPlayedCount")
  private Integer userPlayedCount;

  public Integer getFlashId() {
    return flashId;
  }

  public Integer getMultiplier() {
    return multiplier;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getEndTime() {
    return endTime;
  }


  public Boolean getStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }
}
