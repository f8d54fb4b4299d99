/*
 * League configuration payload returned by getLeagueConfig: the league identifier, a list of
 * version details and a list of video ad entries. Each is bound by Gson to the exact,
 * case-sensitive JSON key in its annotation, for example "VideoAdsdata", and stays null if that
 * key is absent.
 */
package com.a2l.khiladiionline.api.models.leagueconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueConfigData {
    @Expose
    @SerializedName("LeagueData")
    private LeagueData leagueData;

    @Expose
    @SerializedName("VersionDetail")
    private List<VersionDetail> versionDetails;

    @Expose
    @SerializedName("VideoAdsdata")
    private List<VideoAd> videoAds;

    public LeagueData getLeagueData() { return leagueData; }

    public List<VideoAd> getVideoAds() {return videoAds; }

    public List<VersionDetail> getVersionDetails() { return versionDetails; }
}
