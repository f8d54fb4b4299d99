/*
 * Carries the toss result from a live-match response as three strings that Gson reads from
 * "decision", "won" and "str". There are no setters, so only deserialization fills them.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Toss {

    @SerializedName("decision")
    @Expose
    private String decision;
    @SerializedName("won")
    @Expose
    private String won;
    @SerializedName("str")
    @Expose
    private String str;

    public String getDecision() {
        return decision;
    }

    public String getWon() {
        return won;
    }

    public String getStr() {
        return str;
    }

}
