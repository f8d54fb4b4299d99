/*
 * Describes one match card: its key and status strings, plus nested SeasonInfo and TeamsInfo
 * objects that Gson builds from the "season" and "teams" objects. Any absent key leaves its field
 * null.
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetail {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("season")
    @Expose
    private SeasonInfo season;
    @SerializedName("teams")
    @Expose
    private TeamsInfo teams;
    @SerializedName("status")
    @Expose
    private String status;

    public String getKey() {
        return key;
    }

    public SeasonInfo getSeason() {
        return season;
    }

    public TeamsInfo getTeams() {
        return teams;
    }

    public String getStatus() {
        return status;
    }
}
