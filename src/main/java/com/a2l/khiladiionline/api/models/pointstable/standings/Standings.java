/*
 * Gson model for the "rounds" array inside the points object; each StandingsRound holds groups of
 * team standings.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Standings {

    @SerializedName("rounds")
    @Expose
    private List<StandingsRound> rounds;

    public List<StandingsRound> getRounds() {
        return rounds;
    }
}
