/*
 * Starting from a player, Gson maps the names, the role text and IdentifiedRoles, then descends
 * through Match, Innings and FirstInnings to reach Batting and Bowling. A typical read is
 * getMatch().getInnings().getFirst().getBatting(). Every step in that chain can return null when
 * the response lacks that key, so each level needs a check.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Player {

    @SerializedName("match")
    @Expose
    private Match match;
    @SerializedName("identified_roles")
    @Expose
    private IdentifiedRoles identifiedRoles;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("seasonal_role")
    @Expose
    private String seasonalRole;
    @SerializedName("name")
    @Expose
    private String name;

    public String getSeasonalRole() {
        return seasonalRole;
    }

    public String getFullname() {
        return fullname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IdentifiedRoles getIdentifiedRoles() {
        return identifiedRoles;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

}
