/*
 * Holds the match message strings info, completed and result, plus an others list whose elements
 * Gson fills as generic Object values such as maps or strings; absent keys leave nulls.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Msgs {



    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("completed")
    private String completed;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("others")
    private List<Object> others = null;

    public String getResult() {
        return result;
    }



  public List<Object> getOthers() {
    return others;
  }

  public String getInfo() {
    return info;
  }

  public String getCompleted() {
    return completed;
  }
}
