/*
 * Holds a player's bowling line for one innings, filled by Gson through the no-argument
 * constructor and the keys in @SerializedName. The counts are boxed Integers and economy is a
 * Double, so each one is null when its key is missing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowling {

    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("maiden_overs")
    @Expose
    private Integer maidenOvers;
    @SerializedName("dots")
    @Expose
    private Integer dots;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("extras")
    @Expose
    private Integer extras;
    @SerializedName("economy")
    @Expose
    private Double economy;
    /**
     * Kept as a String while balls is an Integer, so the overs figure is shown exactly as sent.
     * This class does no conversion between balls and overs.
     */
    @SerializedName("overs")
    @Expose
    private String overs;

    public Bowling() {
    }

    public Integer getDots() {
        return dots;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer getMaidenOvers() {
        return maidenOvers;
    }

    public Integer getWickets() {
        return wickets;
    }

    public Integer getExtras() {
        return extras;
    }

    public String getOvers() {
        return overs;
    }

    public Double getEconomy() {
        return economy;
    }

}
