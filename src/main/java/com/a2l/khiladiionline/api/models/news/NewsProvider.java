/*
 * Holds just the "name" string from the provider object nested in each NewsItem.
 */
package com.a2l.khiladiionline.api.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsProvider {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
