/*
 * One video ad entry from the config reply. Gson reads type and path from keys spelled
 * "VedioAd_Type" and "VedioAd_Path", which must match the reply exactly.
 */
package com.a2l.khiladiionline.api.models.leagueconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAd {

    @Expose
    @SerializedName("VedioAd_Type")
    private String type;

    @Expose
    @SerializedName("VedioAd_Path")
    private String path;

    public String getType() {return type;}

    public String getPath() {return path;}
}
