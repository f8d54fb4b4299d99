/*
 * Top-level leaderboard reply; the content sits under the JSON "Data" key and is unwrapped by
 * getData.
 */
package com.a2l.khiladiionline.api.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardResponse {
    @Expose
    @SerializedName("Data")
    private LeaderboardData data;

    public LeaderboardData getData() { return data; }
}
