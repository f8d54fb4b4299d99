/*
 * One prediction question parsed from JSON: its integer id, the question text and the
 * QuestionOption list under "Options".
 */
package com.a2l.khiladiionline.api.models.prediction.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {
    @SerializedName("QuestionId")
    @Expose
    private Integer questionId;

    @SerializedName("Question")
    @Expose
    private String question;

    @SerializedName("Options")
    @Expose
    private List<QuestionOption> options = null;


    /**
     * This id is an Integer, while QuestionAnswer takes the question id as a String, so it must be
     * converted when an answer is built.
     */
    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public List<QuestionOption> getOptions() {
        return options;
    }
}
