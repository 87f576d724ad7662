/*
 * Holds a validity flag and an accompanying message, read and set through public fields or their
 * getters and setters.
 */
package com.welbevia.welbevia.ucshared.models;

public class DateValidityModel {

    public boolean valid;
    public String message;


    public String getMessage() {
        return message;
    }


    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
    public void setMessage(String message) {
        this.message = message;
    }

}
