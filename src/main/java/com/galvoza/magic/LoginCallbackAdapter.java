/*
 * Relays a login result from the internal message callback to the caller's LoginRequestCb.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.LoginRequestCb;
import com.galvoza.magic.core.communication.callbacks.MessageErrorCallback;

class LoginCallbackAdapter implements MessageErrorCallback {

    final LoginRequestCb callback;

    public LoginCallbackAdapter(LoginRequestCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String s) {
        // The public callback takes a title and a message, so the fixed title "Error" is paired
        // with the received text.
        callback.onError("Error", s);
    }

    @Override
    public final void onSuccess() {
        // Device communication is requested before the caller is told of success, so it is
        // underway by the time onSuccess runs.
        ThingService.getInstance().setupCommunication();
        callback.onSuccess();
    }
}
