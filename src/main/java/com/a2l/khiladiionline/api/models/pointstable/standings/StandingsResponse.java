/*
 * Top-level Gson model of the standings reply; its "data" key leads through points, rounds and
 * groups down to teams.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsResponse {

    @SerializedName("data")
    @Expose
    private StandingsData data;

    public StandingsData getData() {
        return data;
    }
}
