/*
 * Outer wrapper whose "data" object Gson parses into a NewsFeed, which in turn holds the news
 * items.
 */
package com.a2l.khiladiionline.api.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsEnvelope {

    @SerializedName("data")
    @Expose
    private NewsFeed data;


    public NewsFeed getData() {
        return data;
    }

}
