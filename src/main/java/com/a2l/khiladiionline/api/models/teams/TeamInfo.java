/*
 * Holds a team's name, key, player count and rank, built through the constructor or read by Gson
 * from the Team_Name, Team_Key and Players keys.
 */
package com.a2l.khiladiionline.api.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamInfo {

    private List<Object> extras = null;
    @SerializedName("Team_Name")
    @Expose
    private String teamName;
    @SerializedName("Team_Key")
    @Expose
    private String teamKey;
    @SerializedName("Players")
    @Expose
    private int players;
    /**
     * rank carries no serialization annotations and is set through the constructor; players is a
     * primitive, so a missing "Players" key reads as 0.
     */
    private int rank;

    public TeamInfo(String teamName, String teamKey, int players, int rank) {
        this.teamName = teamName;
        this.teamKey = teamKey;
        this.players = players;
        this.rank = rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getPlayers() {
        return players;
    }

    public int getRank() {
        return rank;
    }

}
