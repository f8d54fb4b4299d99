/*
 * The requesting user's own leaderboard standing, parsed by Gson from the "UserData" object. It
 * holds the rank plus highest, total and three category point figures, all boxed, so each is null
 * when the server omits it.
 */
package com.a2l.khiladiionline.api.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPoints {

    @Expose
    @SerializedName("Rank")
    private Integer rank;
    /**
     * The key is spelled "Highestpoints" with a lowercase p. Gson matches keys exactly, so
     * changing the case here would leave the field null.
     */
    @Expose
    @SerializedName("Highestpoints")
    private Double highestPoints;
    @Expose
    @SerializedName("QPredictionPoints")
    private Double qPredictionPoints;
    @Expose
    @SerializedName("OverToBatPoints")
    private Double overToBatPoints;
    @Expose
    @SerializedName("PowerPlayPoints")
    private Double powerPlayPoints;
    @Expose
    @SerializedName("TotalPoints")
    private Double totalPoints;

    public Integer getRank() { return rank; }

    public Double getHighestPoints() { return highestPoints; }

    public Double getQPredictionPoints() { return qPredictionPoints; }

    public Double getOverToBatPoints() { return overToBatPoints; }

    public Double getPowerPlayPoints() { return powerPlayPoints; }

    public Double getTotalPoints() { return totalPoints; }
}
