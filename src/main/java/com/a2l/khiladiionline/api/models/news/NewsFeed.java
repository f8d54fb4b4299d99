/*
 * Holds the items found under the "news" key; the list is null when the key is missing.
 */
package com.a2l.khiladiionline.api.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsFeed {

    @SerializedName("news")
    @Expose
    private List<NewsItem> items;

    public List<NewsItem> getItems() {
        return items;
    }
}
