/*
 * Holds the "season_team_key" string; it has the same shape as SeasonTeamKey but is reached
 * through MatchWrapper for side "b".
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamKey {

    @SerializedName("season_team_key")
    @Expose
    private String seasonTeamKey;

    public String getSeasonTeamKey() {
        return seasonTeamKey;
    }
}
