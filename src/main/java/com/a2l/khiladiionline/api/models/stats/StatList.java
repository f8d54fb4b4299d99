/*
 * Wraps the "Data" array as StatItem objects; the list stays null if the key is absent.
 */
package com.a2l.khiladiionline.api.models.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatList {

    @SerializedName("Data")
    @Expose
    private List<StatItem> items = null;

    public List<StatItem> getItems() {
        return items;
    }

}
