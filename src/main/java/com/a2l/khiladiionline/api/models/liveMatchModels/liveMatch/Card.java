/*
 * Models the match card Gson reads from the data object. Names, format, title, status, venue and
 * winner are strings, with nested objects for the toss, start date, season, messages, teams,
 * innings and the current state under now. LiveMatch reaches it through Data.getCard, and a
 * missing key leaves its field null. Only key, name, title, season, teams, innings, status and
 * expires have setters.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {

    @Expose
    @SerializedName("name")
    private String           name;
    /**
     * This cache_key is separate from the cache_key on LiveMatch; Gson fills each from its own
     * level of the JSON.
     */
    @Expose
    @SerializedName("cache_key")
    private String           cacheKey;
    @Expose
    @SerializedName("key")
    private String           key;
    @Expose
    @SerializedName("related_name")
    private String           relatedName;
    @Expose
    @SerializedName("format")
    private String           format;
    @Expose
    @SerializedName("title")
    private String           title;
    @Expose
    @SerializedName("status")
    private String           status;
    @Expose
    @SerializedName("toss")
    private Toss             toss;
    @Expose
    @SerializedName("short_name")
    private String           shortName;
    @Expose
    @SerializedName("start_date")
    private StartDate        startDate;
    /**
     * Boxed Integer: Gson rejects a JSON number that is outside the int range or has a fraction by
     * throwing JsonSyntaxException, which fails parsing of the whole response.
     */
    @Expose
    @SerializedName("approx_completed_ts")
    private Integer          approxCompletedTs;
    @Expose
    @SerializedName("venue")
    private String           venue;
    @Expose
    @SerializedName("season")
    private Season           season;
    @Expose
    @SerializedName("msgs")
    private Msgs             msgs;
    @Expose
    @SerializedName("teams")
    private Teams            teams;
    /**
     * Typed as Object, so Gson builds a generic map, list or primitive from whatever players
     * holds; callers must cast it and check the runtime type.
     */
    @Expose
    @SerializedName("players")
    private Object           players;
    @Expose
    @SerializedName("innings")
    private Innings          innings;
    @Expose
    @SerializedName("winner_team")
    private String           winnerTeam;
    /**
     * Live state, modelled by Now, whose striker, nonstriker and bowler getters cast their Object
     * values to String.
     */
    @Expose
    @SerializedName("now")
    private Now              now;
    @Expose
    @SerializedName("ref")
    private String           ref;
    /**
     * Expiry is kept as a string and is never parsed or checked here.
     */
    @Expose
    @SerializedName("expires")
    private String           expires;

    public Innings getInnings() {
        return innings;
    }

    public void setInnings(Innings innings) {
        this.innings = innings;
    }

    public Now getNow() {
        return now;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public Teams getTeams() {
        return teams;
    }

    public void setTeams(Teams teams) {
        this.teams = teams;
    }

    public Msgs getMsgs() {
        return msgs;
    }

    public StartDate getStartDate() {
        return startDate;
    }

    public String getFormat() {
        return format;
    }

    public String getVenue() {
        return venue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWinnerTeam() {
        return winnerTeam;
    }

    public String getRef() {
        return ref;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public Integer getApproxCompletedTs() {
        return approxCompletedTs;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Toss getToss() {
        return toss;
    }

    public Object getPlayers() {
        return players;
    }
}
