/*
 * One choice for a Question, holding an id and text from JSON plus the "IsSelected" flag, the only
 * field with a setter, so the selection can change after parsing.
 */
package com.a2l.khiladiionline.api.models.prediction.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionOption {

    @SerializedName("OptionsId")
    @Expose
    private Integer optionsId;

    @SerializedName("Option")
    @Expose
    private String option;


    @SerializedName("IsSelected")
    @Expose
    private Boolean selected;


    public Integer getOptionsId() {
        return optionsId;
    }

    public String getOption() {
        return option;
    }

    /**
     * Boxed Boolean: it is null when the key was absent, so callers must handle null as well as
     * false.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
