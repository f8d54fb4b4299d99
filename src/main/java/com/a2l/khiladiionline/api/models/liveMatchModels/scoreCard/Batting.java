/*
 * Holds a player's batting line for one innings. Gson reads the flat counts and builds the nested
 * DismissedAt and BallOfDismissed objects when their keys are present. The dismissed flag is a
 * boxed Boolean, so it can be null as well as true or false. Both nested objects are null whenever
 * their keys are absent from the response, so callers must check them before reading dismissal
 * details.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Batting {

    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("out_str")
    @Expose
    private String outStr;
    /**
     * Read as a Double, so a fractional JSON number keeps its decimals. The value is taken as sent
     * and is never recomputed from runs and balls here.
     */
    @SerializedName("strike_rate")
    @Expose
    private Double strikeRate;
    @SerializedName("sixes")
    @Expose
    private Integer sixes;
    @SerializedName("dismissed_at")
    @Expose
    private DismissedAt dismissedAt;
    @SerializedName("dismissed")
    @Expose
    private Boolean dismissed;
    @SerializedName("fours")
    @Expose
    private Integer fours;
    @SerializedName("dots")
    @Expose
    private Integer dots;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("ball_of_dismissed")
    @Expose
    private BallOfDismissed ballOfDismissed;

    public Batting() {
    }

    public Boolean getDismissed() {
        return dismissed;
    }

    public Integer getDots() {
        return dots;
    }

    public Integer getSixes() {
        return sixes;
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

    public Integer getFours() {
        return fours;
    }


    public Double getStrikeRate() {
        return strikeRate;
    }

    public DismissedAt getDismissedAt() {
        return dismissedAt;
    }


    public String getOutStr() {
        return outStr;
    }

    public BallOfDismissed getBallOfDismissed() {
        return ballOfDismissed;
    }

}
