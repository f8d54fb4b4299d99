/*
 * Wraps the innings object of a player's match entry. Gson leaves innings null when the key is
 * missing, so callers must check it before reaching FirstInnings.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match {

    @SerializedName("innings")
    @Expose
    private Innings innings;

    public Innings getInnings() {
        return innings;
    }

    public void setInnings(Innings innings) {
        this.innings = innings;
    }

}
