package com.galvoza.magic.common.callbacks;

/**
 * Login result callback; success has no payload, and failures give a string code and message.
 */
public interface LoginRequestCb {
    /**
     * Method to be triggered when user has been logged in
     */
    void onSuccess();

    /**
     * Method to be triggered whenever something error occurs during the process
     * @param errorCode    error type (multiples)
     * @param errorMessage error message explaining the failure
     */
    void onError(String errorCode, String errorMessage);
}
