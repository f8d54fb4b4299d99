/*
 * Gson model for one team's row in the points table: name, matches played, won, lost, tied and
 * without result, points and net run rate, each read from the snake_case JSON key on its field.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamStanding {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Every count is boxed, so a key missing from the JSON leaves null instead of zero; check for
     * null before unboxing into arithmetic.
     */
    @SerializedName("lost")
    @Expose
    private Integer lost;
    @SerializedName("played")
    @Expose
    private Integer played;
    @SerializedName("net_run_rate")
    @Expose
    private Double netRunRate;
    @SerializedName("no_result")
    @Expose
    private Integer noResult;
    @SerializedName("tied")
    @Expose
    private Integer tied;
    @SerializedName("won")
    @Expose
    private Integer won;
    @SerializedName("points")
    @Expose
    private Integer points;

    public String getName() {
        return name;
    }

    public Integer getLost() {
        return lost;
    }

    public Integer getPlayed() {
        return played;
    }

    public Double getNetRunRate() {
        return netRunRate;
    }

    public Integer getNoResult() {
        return noResult;
    }

    public Integer getTied() {
        return tied;
    }

    public Integer getWon() {
        return won;
    }

    public Integer getPoints() {
        return points;
    }
}
