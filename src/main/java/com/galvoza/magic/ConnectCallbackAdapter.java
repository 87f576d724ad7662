/*
 * Relays the result of an access-point connection attempt to the caller's WifiModeConnectTaskCb,
 * passing the integer error code through unchanged and signalling success with no payload.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.WifiModeConnectTaskCb;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;

class ConnectCallbackAdapter implements ApResultCallback {

    final WifiModeConnectTaskCb callback;

    public ConnectCallbackAdapter(WifiModeConnectTaskCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int code) {
        callback.onError(code);
    }

    @Override
    public final void onSuccess() {
        callback.onSuccess();
    }
}
