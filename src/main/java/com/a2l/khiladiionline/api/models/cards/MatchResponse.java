/*
 * Reads one side's "match" object into a SeasonTeamKey; TeamsInfo uses this type for the side
 * under "a".
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchResponse {

    @SerializedName("match")
    @Expose
    private SeasonTeamKey match;

    public SeasonTeamKey getMatch() {
        return match;
    }

}
