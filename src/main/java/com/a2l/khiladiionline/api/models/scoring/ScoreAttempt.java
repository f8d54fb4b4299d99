/*
 * In-memory record of an attempt id and a validity flag, with an optional label.
 */
package com.a2l.khiladiionline.api.models.scoring;

public class ScoreAttempt {

    private String label;
    private String attemptId;
    private boolean valid;

    /**
     * The label is not set here and stays null until setLabel is called; attemptId has no getter.
     */
    public ScoreAttempt(String attemptId, boolean valid) {
        this.attemptId = attemptId;
        this.valid = valid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
