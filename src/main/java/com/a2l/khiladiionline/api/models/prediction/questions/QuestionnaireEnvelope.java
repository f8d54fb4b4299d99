/*
 * Outer wrapper: the "Data" object becomes a QuestionnaireResponse, whose "QPredictionDetails"
 * object holds the Questionnaire.
 */
package com.a2l.khiladiionline.api.models.prediction.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionnaireEnvelope {

    @SerializedName("Data")
    @Expose
    private QuestionnaireResponse data;

    public QuestionnaireResponse getData() {
        return data;
    }
}
