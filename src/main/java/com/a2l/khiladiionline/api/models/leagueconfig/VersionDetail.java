/*
 * One version entry from the league config reply: a numeric update type and a message string, each
 * null if the server omits it.
 */
package com.a2l.khiladiionline.api.models.leagueconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDetail {

    @Expose
    @SerializedName("UpdateType")
    private Integer updateType;

    @Expose
    @SerializedName("Message")
    private String message;

    public Integer getUpdateType() { return  updateType; }

    public String getMessage() { return message ; }


}
