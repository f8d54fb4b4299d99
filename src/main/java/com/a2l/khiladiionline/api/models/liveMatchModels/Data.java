/*
 * Holds one live-match record read by Gson: a match key, a response string, and two nested
 * objects, PowerPlayData and OverToBat, each taken from its own capitalised JSON key; any key
 * missing from the JSON leaves its field null.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {


  @Expose
  @SerializedName("MatchKey")
  private String  matchKey;
  @Expose
  @SerializedName("JsonResponse")
  private String  jsonResponse;
  @Expose
  @SerializedName("PowerPlayData")
  private PowerPlayData powerPlayData;


  @Expose
  @SerializedName("OverToBat")
  private OverToBat overToBat;

  public String getMatchKey() {
    return matchKey;
  }

  public void setMatchKey(String matchKey) {
    this.matchKey = matchKey;
  }


  public String getJsonResponse() {
    return jsonResponse;
  }


    public PowerPlayData getPowerPlayData() {
        return powerPlayData;
    }


    public OverToBat getOverToBat() {
        return overToBat;
    }
}
