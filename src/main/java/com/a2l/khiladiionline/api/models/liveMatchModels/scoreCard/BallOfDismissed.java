/*
 * Describes the delivery on which a batter was dismissed, nested inside a Batting entry of the
 * scorecard. Gson builds it through the no-argument constructor and maps each JSON key named in
 * @SerializedName onto its field. It recurses into Fielder, Bowler, Batsman and Team from this
 * package. Fields absent from the response stay null. Only ball, innings, match, status, runs,
 * bowler and team have setters, so the other values can only come from parsing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BallOfDismissed {

    @SerializedName("innings")
    @Expose
    private String innings;
    @SerializedName("over")
    @Expose
    private Integer over;
    @SerializedName("ball")
    @Expose
    private String ball;
    @SerializedName("batting_team")
    @Expose
    private String battingTeam;
    @SerializedName("extras")
    @Expose
    private String extras;
    /**
     * Typed as Object, so Gson stores whatever JSON arrives here. A JSON object becomes a map, an
     * array becomes a list, a number becomes a Double, and null stays null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("wagon_position")
    @Expose
    private Object wagonPosition;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("match")
    @Expose
    private String match;
    /**
     * The explicit null matches the default value. Gson replaces it with a list only when the key
     * is present. The elements are typed as Object, so each one takes the same map, list, string
     * or Double shapes that Object fields get.
     */
    @SerializedName("highlight_names_keys")
    @Expose
    private List<Object> highlightNamesKeys = null;
    @SerializedName("striker")
    @Expose
    private String striker;
    @SerializedName("nonstriker")
    @Expose
    private String nonstriker;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("over_str")
    @Expose
    private String overStr;
    @SerializedName("decision_by")
    @Expose
    private String decisionBy;
    @SerializedName("wicket")
    @Expose
    private String wicket;
    /**
     * Fielder declares no fields, so Gson skips every key inside this object and builds an empty
     * instance when the value is a JSON object.
     */
    @SerializedName("fielder")
    @Expose
    private Fielder fielder;
    @SerializedName("other_fielder")
    @Expose
    private Object otherFielder;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    @SerializedName("bowler")
    @Expose
    private Bowler bowler;
    @SerializedName("batsman")
    @Expose
    private Batsman batsman;
    /**
     * This resolves to the scoreCard Team, not the liveMatch one, because this package has its own
     * Team class and no import overrides it.
     */
    @SerializedName("team")
    @Expose
    private Team team;
    @SerializedName("wicket_type")
    @Expose
    private String wicketType;

    public BallOfDismissed() {
    }

    public String getComment() {
        return comment;
    }

    public String getWicketType() {
        return wicketType;
    }

    public Integer getOver() {
        return over;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public List<Object> getHighlightNamesKeys() {
        return highlightNamesKeys;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public Object getWagonPosition() {
        return wagonPosition;
    }

    public String getDecisionBy() {
        return decisionBy;
    }

    public String getWicket() {
        return wicket;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated() {
        return updated;
    }

    public String getBallType() {
        return ballType;
    }

    public Batsman getBatsman() {
        return batsman;
    }

    public String getStriker() {
        return striker;
    }

    public String getBattingTeam() {
        return battingTeam;
    }

    public Object getOtherFielder() {
        return otherFielder;
    }

    public Fielder getFielder() {
        return fielder;
    }

    public String getNonstriker() {
        return nonstriker;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Bowler getBowler() {
        return bowler;
    }

    public void setBowler(Bowler bowler) {
        this.bowler = bowler;
    }

    public String getOverStr() {
        return overStr;
    }

    public String getExtras() {
        return extras;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

}
