/*
 * Groups a player's fielding, batting and bowling for the innings stored under the key "1". Gson
 * fills each part when it is present. Fielding carries no data because it declares no fields.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstInnings {

    @SerializedName("fielding")
    @Expose
    private Fielding fielding;
    @SerializedName("batting")
    @Expose
    private Batting batting;
    @SerializedName("bowling")
    @Expose
    private Bowling bowling;

    public Fielding getFielding() {
        return fielding;
    }

    public Batting getBatting() {
        return batting;
    }

    public Bowling getBowling() {
        return bowling;
    }

}
