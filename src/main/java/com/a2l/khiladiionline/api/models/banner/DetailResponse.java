/*
 * Carries the single string read from the "Detail" key of a response; it is null if the key is
 * missing.
 */
package com.a2l.khiladiionline.api.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse {

    @SerializedName("Detail")
    @Expose
    private String detail;

    public String getDetail() {
        return detail;
    }
}
