/*
 * Pairs the two sides of a live-match response under the JSON keys "a" and "b", and Gson
 * deserializes each into its own type. Either one stays null when the response lacks that key.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Teams {

    @SerializedName("a")
    @Expose
    private A a;
    @SerializedName("b")
    @Expose
    private B b;

    public A getA() {
        return a;
    }

    public void setA(A a) {
        this.a = a;
    }

    public B getB() {
        return b;
    }

    public void setB(B b) {
        this.b = b;
    }

}
