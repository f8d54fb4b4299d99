/*
 * Maps only the JSON key "1" to first. Gson silently ignores any other innings keys, such as "2",
 * because no field matches them.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Innings {

    @SerializedName("1")
    @Expose
    private FirstInnings first;

    public FirstInnings getFirst() {
        return first;
    }

    public void setFirst(FirstInnings first) {
        this.first = first;
    }

}
