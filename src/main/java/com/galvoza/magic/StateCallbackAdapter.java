/*
 * Relays the outcome of a device state request to the caller's RequestDeviceStateCb, passing
 * integer error codes through unchanged and signalling success without data.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.RequestDeviceStateCb;
import com.galvoza.magic.core.communication.callbacks.CodeOutcomeCallback;

class StateCallbackAdapter implements CodeOutcomeCallback {

    final RequestDeviceStateCb callback;

    public StateCallbackAdapter(RequestDeviceStateCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int ecode) {
        callback.onError(ecode);
    }

    @Override
    public final void onSuccess() {
        callback.onSuccess();
    }
}
