/*
 * Gson model of a user profile as carried inside UserResponse: id, phone, email, name and a
 * new-user flag.
 */
package com.a2l.khiladiionline.api.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("IsNewUser")
    @Expose
    private Boolean isNewUser;

    public Integer getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a boxed Boolean that is null when the IsNewUser key is absent, so using it in a
     * condition needs a null check first.
     */
    public Boolean getIsNewUser() {
        return isNewUser;
    }

}
