/*
 * Wraps the card section of a live-match response: a card_type string and the Card that holds the
 * match details; either stays null if its key is absent.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {


  @Expose
  @SerializedName("card_type")
  private String cardType;

  @Expose
  @SerializedName("card")
  private Card   card;

  public String getCardType() {
    return cardType;
  }

  public Card getCard() {
    return card;
  }
}
