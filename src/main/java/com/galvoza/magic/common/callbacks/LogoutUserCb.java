package com.galvoza.magic.common.callbacks;

/**
 * Logout result callback, shaped like the login one, with string error codes.
 */
public interface LogoutUserCb {

    /**
     * Method to be triggered when user has been logged out
     */
    void onSuccess();

    /**
     * Method to be triggered whenever something error occurs during the process
     * @param errorCode    error type (multiples)
     * @param errorMessage error message explaining the failure
     */
    void onError(String errorCode, String errorMessage);
}
