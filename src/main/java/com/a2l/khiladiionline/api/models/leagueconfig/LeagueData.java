/*
 * Carries only the league identifier from the config reply's "LeagueData" object, kept as a
 * string.
 */
package com.a2l.khiladiionline.api.models.leagueconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueData {
    @Expose
    @SerializedName("LeagueId")
    private String leagueId;

    public String getLeagueId() { return leagueId; }
}
