/*
 * Relays the outcome of an OTA update check to the caller's RunOTAUpdateCb, passing integer error
 * codes through unchanged and signalling success without data.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.RunOTAUpdateCb;
import com.galvoza.magic.core.communication.callbacks.CodeStatusCallback;

class OtaCallbackAdapter implements CodeStatusCallback {

    final RunOTAUpdateCb callback;

    public OtaCallbackAdapter(RunOTAUpdateCb callback) {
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
