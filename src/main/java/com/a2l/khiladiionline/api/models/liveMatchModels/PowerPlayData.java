/*
 * Carries one PowerPlayData entry as Gson reads it. It uses the same id, multiplier, time, status,
 * limit and played-count keys as OverToBat, but has a Type string in place of FlashType and no
 * bonus flag. Times stay as unparsed strings.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PowerPlayData {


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
  @Expose
  @SerializedName("Type")
  private String  type;
  @Expose
  @SerializedName("Limit")
  private Integer limit;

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

  public String getType() {
    return type;
  }

  public Boolean getStatus() {
    return status;
  }

  /**
   * Status is the only field with a setter, so it alone can be changed after Gson fills the
   * object.
   */
  public void setStatus(Boolean status) {
    this.status = status;
  }

  public Integer getLimit() {
    return limit;
  }
}
