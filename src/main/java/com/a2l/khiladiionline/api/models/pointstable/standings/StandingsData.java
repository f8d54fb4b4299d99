/*
 * Gson model for the response's data object, whose "points" key holds the Standings and their
 * rounds.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsData {

    @SerializedName("points")
    @Expose
    private Standings points;

    public Standings getPoints() {
        return points;
    }
}
