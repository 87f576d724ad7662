package com.galvoza.magic.common.callbacks;

public interface RequestDeviceStateCb {

    /**
     * Negative codes passed to onError; only these two are defined here.
     */
    int APP_UNABLE_TO_COMMUNICATE = -1;
    int RATE_LIMIT_REACHED = -2;

    /**
     * Method to be triggered on success of device state request
     */
    void onSuccess();

    /**
     * Method to be triggered on failure of device state request with error message
     * @param errorCode error code explaining the failure
     */
    void onError(int errorCode);
}
