/*
 * One ranked row of the leaderboard, filled by Gson from the JSON keys named in each
 * SerializedName. All fields are boxed types, so a key missing from the reply reads back as null
 * rather than zero, and callers must check before unboxing.
 */
package com.a2l.khiladiionline.api.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardEntry {
    @Expose
    @SerializedName("Rank")
    private Integer rank;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("TotalPoints")
    private Double totalPoints;

    public Integer getRank() { return rank; }
    public String getUserName() { return userName; }
    public Double getTotalPoints() { return totalPoints; }
    /**
     * These getters read fields declared further down; Gson maps by annotation, so where a field
     * sits in the class has no effect.
     */
    public Double getQPredictionPoints() { return qPredictionPoints; }
    public Double getOverToBatPoints() { return overToBatPoints; }
    public Double getPowerPlayPoints() { return powerPlayPoints; }

    @Expose
    @SerializedName("QPredictionPoints")
    private Double qPredictionPoints;
    @Expose
    @SerializedName("OverToBatPoints")
    private Double overToBatPoints;
    @Expose
    @SerializedName("PowerPlayPoints")
    private Double powerPlayPoints;
}
