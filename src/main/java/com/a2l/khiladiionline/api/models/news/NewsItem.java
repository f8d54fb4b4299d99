/*
 * One news entry parsed from JSON: a title, an update time, two forms of description and a nested
 * NewsProvider object.
 */
package com.a2l.khiladiionline.api.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    /**
     * The update time is kept as the raw string from the payload.
     */
    @SerializedName("updated")
    @Expose
    private String updated;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("provider")
    @Expose
    private NewsProvider provider;

    /**
     * Read from its own "description_text" key, so it is filled independently of description;
     * either one may be null if its key is absent.
     */
    @SerializedName("description_text")
    @Expose
    private String descriptionText;

    public String getUpdated() {
        return updated;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public NewsProvider getProvider() {
        return provider;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

}
