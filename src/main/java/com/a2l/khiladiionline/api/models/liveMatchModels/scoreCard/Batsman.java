/*
 * Holds one batter's figures as referenced from BallOfDismissed: dot balls, sixes, fours, runs,
 * balls faced and a key string. Gson fills each field from the JSON key in @SerializedName. The
 * counts are boxed Integers, so a missing key yields null rather than zero, and unboxing that null
 * throws NullPointerException.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Batsman {

    @SerializedName("dotball")
    @Expose
    private Integer dotball;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("six")
    @Expose
    private Integer six;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("four")
    @Expose
    private Integer four;
    @SerializedName("ball_count")
    @Expose
    private Integer ballCount;

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getDotball() {
        return dotball;
    }

    public Integer getSix() {
        return six;
    }

    public Integer getFour() {
        return four;
    }

    public Integer getBallCount() {
        return ballCount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
