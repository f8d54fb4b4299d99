/*
 * Holds the "season_team_key" string; it has the same shape as TeamKey but is reached through
 * MatchResponse for side "a".
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonTeamKey {

    @SerializedName("season_team_key")
    @Expose
    private String seasonTeamKey;

    public String getSeasonTeamKey() {
        return seasonTeamKey;
    }
}
