/*
 * Reports the outcome of an over-the-air update; a failure passes one of the three codes below.
 */
package com.galvoza.magic.common.callbacks;

public interface RunOTAUpdateCb {

    int DEVICE_OFFLINE = -2;
    int OTA_UPDATE_FAILED = -3;
    int OTA_UPDATE_TIMEOUT = -4;

    void onSuccess();

    void onError(int errorCode);
}
