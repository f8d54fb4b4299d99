/*
 * Locates a dismissal within the innings: Gson maps the over, ball, wicket index, team total and a
 * ball key string from the response. Here ball is an Integer, unlike BallOfDismissed where ball is
 * a String. A non-numeric JSON value for ball therefore makes Gson fail while parsing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DismissedAt {

    @SerializedName("over")
    @Expose
    private Integer over;
    @SerializedName("wicket_index")
    @Expose
    private Integer wicketIndex;
    @SerializedName("ball_key")
    @Expose
    private String ballKey;
    @SerializedName("team_runs")
    @Expose
    private Integer teamRuns;
    @SerializedName("ball")
    @Expose
    private Integer ball;

    public Integer getTeamRuns() {
        return teamRuns;
    }

    public Integer getOver() {
        return over;
    }

    public Integer getBall() {
        return ball;
    }

    public void setBall(Integer ball) {
        this.ball = ball;
    }

    public Integer getWicketIndex() {
        return wicketIndex;
    }

    public String getBallKey() {
        return ballKey;
    }

}
