/*
 * Gson fills status and data from the "Status" and "Data" keys. A key missing from the JSON leaves
 * its getter returning null.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the live match route: a Status text and the Data that carries the match feed.
 */
public class ResponseLiveMatch {

  @Expose
  @SerializedName("Status")
  private String status;

  @Expose
  @SerializedName("Data")
  private Data data;

  public String getStatus() {
    return status;
  }

  public Data getData() {
    return data;
  }
}
