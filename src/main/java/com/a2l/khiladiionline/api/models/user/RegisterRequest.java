/*
 * Request body for registering a user, filled in one go by the constructor and only serialized,
 * since it exposes no getters.
 */
package com.a2l.khiladiionline.api.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;
    /**
     * JSON keys are case-sensitive, and this one is "deviceType" in lower camel case unlike the
     * others, so each name must stay exactly as written.
     */
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("PhoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("Facebook_Id")
    @Expose
    private String facebookId;

    @SerializedName("PIN")
    @Expose
    private String pin;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    /**
     * Under Gson's default settings any argument passed as null is left out of the JSON instead of
     * being sent as null.
     */
    public RegisterRequest(String userId, String name, String email, String deviceToken, String deviceType, String phoneNo, String facebookId, String pin, String profileImage) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.phoneNo = phoneNo;
        this.facebookId = facebookId;
        this.pin = pin;
        this.profileImage = profileImage;
    }
}
