/*
 * Reports a Wi-Fi mode bind: the bound device on success, or an integer error code.
 */
package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.GalvoZaDevice;

public interface WifiModeBindTaskCb {

    void onError(int errorCode);

    void onSuccess(GalvoZaDevice device);
}
