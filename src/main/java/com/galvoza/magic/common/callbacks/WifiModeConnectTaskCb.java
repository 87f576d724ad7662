/*
 * Reports a Wi-Fi mode connect: success carries no value, and failure carries an integer code.
 */
package com.galvoza.magic.common.callbacks;

public interface WifiModeConnectTaskCb {

    void onError(int errorCode);

    void onSuccess();
}
