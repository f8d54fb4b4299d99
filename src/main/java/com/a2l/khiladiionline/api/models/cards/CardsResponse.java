/*
 * Holds the list of match details read from the "cards" array, which sits inside DataResponse's
 * "data" object.
 */
package com.a2l.khiladiionline.api.models.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {

    @SerializedName("cards")
    @Expose
    private List<MatchDetail> cards;


    public List<MatchDetail> getCards() {
        return cards;
    }

}
