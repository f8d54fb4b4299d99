/*
 * Reads one side's "match" object into a TeamKey; TeamsInfo uses this type for the side under "b".
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchWrapper {

    @SerializedName("match")
    @Expose
    private TeamKey match;

    public TeamKey getMatch() {
        return match;
    }

}
