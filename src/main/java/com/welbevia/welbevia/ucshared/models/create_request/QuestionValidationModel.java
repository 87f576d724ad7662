/*
 * Carries the outcome of a question's validateAnswer call: a valid flag, false by default, and an
 * optional error message that is null until set.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

public class QuestionValidationModel {
    public String errorMessage;
    public boolean valid;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isValid() {
        return valid;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
