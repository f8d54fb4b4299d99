/*
 * Holds only the "key" string of the season object nested in a MatchDetail.
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonInfo {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }
}
