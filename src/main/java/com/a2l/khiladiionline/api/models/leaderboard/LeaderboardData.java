/*
 * Gson-bound leaderboard payload: the caller's own standing under "UserData" and the ranked rows
 * under "LeaderBoard". Either one stays null when its key is missing from the reply.
 */
package com.a2l.khiladiionline.api.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardData {
    @Expose
    @SerializedName("UserData")
    private UserPoints userData;

    @Expose
    @SerializedName("LeaderBoard")
    private List<LeaderboardEntry> leaderboard;

    public List<LeaderboardEntry> getLeaderboard() { return leaderboard; }
    public UserPoints getUserData() { return userData; }
}
