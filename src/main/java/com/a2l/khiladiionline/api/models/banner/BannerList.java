/*
 * Wraps the banner array found under the JSON key "Data"; the list stays null when that key is
 * absent.
 */
package com.a2l.khiladiionline.api.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerList {

    @SerializedName("Data")
    @Expose
    private List<Banner> banners = null;

    public List<Banner> getBanners() {
        return banners;
    }

}
