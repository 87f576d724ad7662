/*
 * Relays the reset outcome to the caller's ResetThingCb, passing the error string through
 * unchanged and signalling success with no data.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.ResetThingCb;
import com.galvoza.magic.core.communication.callbacks.StringStatusCallback;

class ResetCallbackAdapter implements StringStatusCallback {

    final ResetThingCb callback;

    public ResetCallbackAdapter(ResetThingCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String s) {
        callback.onError(s);
    }

    @Override
    public final void onSuccess() {
        callback.onSuccess();
    }
}
