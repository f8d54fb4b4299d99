/*
 * Middle layer between QuestionnaireEnvelope and Questionnaire, holding the object found under
 * "QPredictionDetails".
 */
package com.a2l.khiladiionline.api.models.prediction.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionnaireResponse {

    @SerializedName("QPredictionDetails")
    @Expose
    private Questionnaire questionnaire;


    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }
}
