/*
 * One statistic parsed from JSON: a title, an integer value and a description.
 */
package com.a2l.khiladiionline.api.models.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatItem {

    @SerializedName("Title")
    @Expose
    private String title;

    /**
     * Boxed Integer, so a missing "Value" key gives null, and unboxing that into an int would
     * throw.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;

    @SerializedName("Description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public Integer getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
