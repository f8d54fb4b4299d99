/*
 * Gson fills each field from its snake-case key. An innings that was not sent, such as "b_1"
 * before team b bats, leaves that getter null.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * First innings of team a ("a_1") and of team b ("b_1"); both have the B1 shape.
 */
public class Innings {

  @Expose
  @SerializedName("a_1")
  private B1 a1;

  @Expose
  @SerializedName("b_1")
  private B1 b1;

  public B1 getA1() {
    return a1;
  }

  public B1 getB1() {
    return b1;
  }
}
