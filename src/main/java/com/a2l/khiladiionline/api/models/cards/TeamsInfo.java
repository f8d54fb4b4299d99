package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsInfo {

    // The two sides of a match arrive under the keys "a" and "b".
    @SerializedName("a")
    @Expose
    private MatchResponse team1;
    /**
     * Team two uses MatchWrapper and team one uses MatchResponse, but both end in season_team_key.
     */
    @SerializedName("b")
    @Expose
    private MatchWrapper team2;

    public MatchResponse getTeam1() {
        return team1;
    }

    public MatchWrapper getTeam2() {
        return team2;
    }

}
