/*
 * Gson target for the "b" team object. Name and match are read from same-named keys, and an absent
 * key leaves its getter null.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Team "b" of a match: its name and its side of the match (players, playing XI).
 */
public class B {

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("match")
  private Match match;

  public String getName() {
    return name;
  }

  public Match getMatch() {
    return match;
  }
}
