/*
 * A questionnaire read from JSON: its id under "MatchPQuestionnaire_Id" and its list of Question
 * objects.
 */
package com.a2l.khiladiionline.api.models.prediction.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionnaire {

    @SerializedName("MatchPQuestionnaire_Id")
    @Expose
    private Integer questionnaireId;

    @SerializedName("Questions")
    @Expose
    private List<Question> questions;


    /**
     * This id is an Integer, whereas AnswerSubmission takes the questionnaire id as a String.
     */
    public Integer getQuestionnaireId() {
        return questionnaireId;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
