/*
 * Has the same two methods as WifiModeBindTaskCb: an integer error code, or the bound device.
 */
package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.GalvoZaDevice;

public interface WifiModeBindingTaskListener {
    void onError(int errorCode);

    void onSuccess(GalvoZaDevice device);
}
