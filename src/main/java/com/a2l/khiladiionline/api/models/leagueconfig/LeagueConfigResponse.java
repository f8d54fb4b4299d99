/*
 * Top-level reply of the league config call; the content is unwrapped from the JSON "Data" key by
 * getData.
 */
package com.a2l.khiladiionline.api.models.leagueconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueConfigResponse {
    @Expose
    @SerializedName("Data")
    private LeagueConfigData data;

    public LeagueConfigData getData() { return data; }
}
