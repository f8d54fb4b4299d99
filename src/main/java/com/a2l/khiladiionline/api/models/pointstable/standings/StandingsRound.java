/*
 * Gson model for one round of standings, listing its groups; the list is null when the JSON has no
 * "groups" key.
 */
package com.a2l.khiladiionline.api.models.pointstable.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandingsRound {

    @SerializedName("groups")
    @Expose
    private List<StandingsGroup> groups = null;

    public List<StandingsGroup> getGroups() {
        return groups;
    }

}
