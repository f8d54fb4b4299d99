/*
 * Holds the chase figures from a live-match response: balls, runs, rate, target runs, target balls
 * and a text summary. Gson fills each field by matching the JSON key named in @SerializedName. All
 * values are boxed, so a key the response leaves out stays null, and callers must check before
 * unboxing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Req {

    @SerializedName("balls")
    @Expose
    private Integer balls;
    /**
     * The rate is kept as a String, unlike the integer counts, so it is shown exactly as sent with
     * no rounding. Only balls and runs have setters.
     */
    @SerializedName("runs_rate")
    @Expose
    private String runsRate;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("target_runs")
    @Expose
    private Integer targetRuns;
    @SerializedName("target_balls")
    @Expose
    private Integer targetBalls;
    @SerializedName("runs_str")
    @Expose
    private String runsStr;

    public String getRunsStr() {
        return runsStr;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public String getRunsRate() {
        return runsRate;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTargetRuns() {
        return targetRuns;
    }

    public Integer getTargetBalls() {
        return targetBalls;
    }
}
