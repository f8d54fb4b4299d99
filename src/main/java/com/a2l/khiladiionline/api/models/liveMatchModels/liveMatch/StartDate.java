/*
 * Keeps the start time as the raw "iso" string. Parsing it is left to whoever reads it.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartDate {

  @Expose
  @SerializedName("iso")
  private String iso;

  public String getIso() {
    return iso;
  }
}
