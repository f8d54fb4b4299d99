/*
 * Flat record of one match as parsed from JSON: its key, full and short names, start time, venue,
 * status and both team keys, all kept as strings. The start time is stored exactly as received and
 * is never parsed into a date type, so callers must interpret its format themselves.
 */
package com.a2l.khiladiionline.api.models.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchSummary {

    @SerializedName("MatchKey")
    @Expose
    private String matchKey;

    @SerializedName("MatchName")
    @Expose
    private String matchName;

    @SerializedName("StartTime")
    @Expose
    private String startTime;

    @SerializedName("Venue")
    @Expose
    private String venue;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Team keys are plain strings here, unlike the nested per-side objects in the cards models.
     */
    @SerializedName("Team1Key")
    @Expose
    private String team1Key;

    @SerializedName("Team2Key")
    @Expose
    private String team2Key;

    @SerializedName("MatchShortName")
    @Expose
    private String matchShortName;

    public String getMatchKey() {
        return matchKey;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVenue() {
        return venue;
    }

    public String getStatus() {
        return status;
    }

    public String getTeam1Key() {
        return team1Key;
    }

    public String getTeam2Key() {
        return team2Key;
    }

    public String getMatchShortName() {
        return matchShortName;
    }

}
