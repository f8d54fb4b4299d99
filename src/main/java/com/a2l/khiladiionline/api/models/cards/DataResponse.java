/*
 * Top-level wrapper whose "data" object Gson parses into a CardsResponse, the first step down to
 * the match cards.
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @SerializedName("data")
    @Expose
    private CardsResponse data;

    public CardsResponse getData() {
        return data;
    }
}
