/*
 * Forwards the outcome of a Wi-Fi mode device binding from the internal listener interface to the
 * caller's WifiModeBindTaskCb, passing error codes and the bound device through unchanged.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.WifiModeBindTaskCb;
import com.galvoza.magic.common.callbacks.WifiModeBindingTaskListener;
import com.galvoza.magic.common.model.GalvoZaDevice;

class BindCallbackAdapter implements WifiModeBindingTaskListener {

    final WifiModeBindTaskCb callback;

    public BindCallbackAdapter(WifiModeBindTaskCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int code) {
        callback.onError(code);
    }

    @Override
    public final void onSuccess(GalvoZaDevice device) {
        callback.onSuccess(device);
    }
}
