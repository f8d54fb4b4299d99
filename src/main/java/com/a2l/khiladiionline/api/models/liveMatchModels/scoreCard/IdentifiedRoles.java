/*
 * Flags the roles a player is identified with. Each flag is a boxed Boolean read by Gson, so an
 * absent key yields null, which callers must check rather than treat as false.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentifiedRoles {

    @SerializedName("keeper")
    @Expose
    private Boolean keeper;
    @SerializedName("bowler")
    @Expose
    private Boolean bowler;
    @SerializedName("batsman")
    @Expose
    private Boolean batsman;

    public Boolean getKeeper() {
        return keeper;
    }

    public Boolean getBowler() {
        return bowler;
    }

    public Boolean getBatsman() {
        return batsman;
    }

}
