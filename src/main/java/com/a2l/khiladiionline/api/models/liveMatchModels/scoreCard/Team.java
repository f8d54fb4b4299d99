/*
 * Holds a team score attached to a dismissal ball and referenced from BallOfDismissed. Gson fills
 * wickets, ball count, extras and runs by the keys in @SerializedName and leaves null for any key
 * that is not sent. It mirrors the liveMatch Team but is a separate type, so values do not move
 * between the two without copying.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team {

    @SerializedName("wicket")
    @Expose
    private Integer wicket;
    @SerializedName("ball_count")
    @Expose
    private Integer ballCount;
    @SerializedName("extras")
    @Expose
    private Integer extras;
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

}
