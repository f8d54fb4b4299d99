/*
 * Request body that pairs a user id and a questionnaire id with a list of QuestionAnswer entries;
 * Gson writes them under "UserId", "Questionnaire_Id" and "Question_Ans".
 */
package com.a2l.khiladiionline.api.models.prediction.answers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerSubmission {

    @SerializedName("Question_Ans")
    @Expose
    private List<QuestionAnswer> answers = null;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * Kept as a String, while Questionnaire exposes its id as an Integer, so callers convert it
     * before building this object.
     */
    @SerializedName("Questionnaire_Id")
    @Expose
    private String questionnaireId;

    public AnswerSubmission(Integer userId, String questionnaireId, List<QuestionAnswer> answers) {
        this.userId = userId;
        this.questionnaireId = questionnaireId;
        this.answers = answers;
    }
}
