/*
 * Gson wrapper for a user call's reply: a Status string and, under Data, the UserProfile it
 * carries.
 */
package com.a2l.khiladiionline.api.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private UserProfile data;

    public String getStatus() {
        return status;
    }

    public UserProfile getData() {
        return data;
    }

}
