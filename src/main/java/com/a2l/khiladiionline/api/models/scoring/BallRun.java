/*
 * One ball's entry in ScoreSubmission's list: an integer ball number with the runs kept as a
 * string, written under "Ball" and "Runs".
 */
package com.a2l.khiladiionline.api.models.scoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BallRun {
    @SerializedName("Ball")
    @Expose
    private Integer ball;
    @SerializedName("Runs")
    @Expose
    private String runs;

    public BallRun(Integer ball, String runs) {
        this.ball = ball;
        this.runs = runs;
    }
}
