/*
 * Holds one banner entry parsed from JSON by Gson, which maps each capitalised key named in
 * @SerializedName onto the matching private field. Only getters are exposed, so values are fixed
 * once parsed.
 */
package com.a2l.khiladiionline.api.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Data")
    @Expose
    private String data;

    /**
     * Boxed so that a missing "Type_Id" key leaves it null instead of zero.
     */
    @SerializedName("Type_Id")
    @Expose
    private Integer typeId;

    @SerializedName("ImageName")
    @Expose
    private String imageName;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getData() {
        return data;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getImageName() {
        return imageName;
    }
}
