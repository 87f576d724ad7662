/*
 * Relays the sign-out result to the caller's LogoutUserCb, pairing error text with the fixed title
 * "Error"; success carries no data.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.LogoutUserCb;
import com.galvoza.magic.core.communication.callbacks.TextErrorCallback;

class LogoutCallbackAdapter implements TextErrorCallback {

    final LogoutUserCb callback;

    public LogoutCallbackAdapter(LogoutUserCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String s) {
        callback.onError("Error", s);
    }

    @Override
    public final void onSuccess() {
        callback.onSuccess();
    }
}
