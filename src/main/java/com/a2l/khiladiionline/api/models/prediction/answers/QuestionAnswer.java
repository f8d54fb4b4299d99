/*
 * One chosen answer, pairing a question id with an answer id, both strings, for AnswerSubmission's
 * list.
 */
package com.a2l.khiladiionline.api.models.prediction.answers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionAnswer {
    @SerializedName("QuestionId")
    @Expose
    private String questionId;

    @SerializedName("AnswerId")
    @Expose
    private String answerId;

    /**
     * Only answerId has a getter; questionId has none.
     */
    public QuestionAnswer(String questionId, String answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
    }
}
