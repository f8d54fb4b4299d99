/*
 * Holds one team's entry for a match as Gson reads it: a team key, a season team key, keeper and
 * captain keys, the squad list and the playing eleven list.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Match {

  @Expose
  @SerializedName("key")
  private String       key;
  @Expose
  @SerializedName("season_team_key")
  private String       seasonTeamKey;
  @Expose
  @SerializedName("keeper")
  private String       keeper;
  @Expose
  @SerializedName("captain")
  private String       captain;
  /**
   * Both lists start null and stay null when their key is absent; they hold player key strings,
   * not player objects.
   */
  @Expose
  @SerializedName("players")
  private List<String> players   = null;
  @Expose
  @SerializedName("playing_xi")
  private List<String> playingXi = null;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getSeasonTeamKey() {
    return seasonTeamKey;
  }

  public String getKeeper() {
    return keeper;
  }

  public String getCaptain() {
    return captain;
  }

  public List<String> getPlayers() {
    return players;
  }

  public List<String> getPlayingXi() {
    return playingXi;
  }
}
