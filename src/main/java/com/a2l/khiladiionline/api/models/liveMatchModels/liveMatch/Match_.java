/*
 * Reads only season_team_key from its JSON object; Gson skips every other key found there.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match_ {
    @Expose
    @SerializedName("season_team_key")
    private String       seasonTeamKey;

    public String getSeasonTeamKey() {
        return seasonTeamKey;
    }
}
