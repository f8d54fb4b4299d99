/*
 * Gson model for one group within a round, holding its "teams" list; the list stays null when the
 * key is absent.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandingsGroup {

    @SerializedName("teams")
    @Expose
    private List<TeamStanding> teams = null;

    public List<TeamStanding> getTeams() {
        return teams;
    }
}
