/*
 * Holds the bowler's figures attached to a dismissal ball in BallOfDismissed, filled by Gson from
 * the keys named in @SerializedName. The key field identifies the bowler as a string. Only key and
 * runs have setters; the other counts are read-only and are null when the response leaves them
 * out.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowler {


    @SerializedName("wicket")
    @Expose
    private Integer wicket;
    @SerializedName("ball_count")
    @Expose
    private Integer ballCount;
    @SerializedName("extras")
    @Expose
    private Integer extras;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("runs")
    @Expose
    private Integer runs;

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getExtras() {
        return extras;
    }

    public Integer getBallCount() {
        return ballCount;
    }

    public Integer getWicket() {
        return wicket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
