/*
 * Relays the rename outcome to the caller's UpdateThingNameCb. The callback may be null, as the
 * rename call allows, and each relay then drops the result instead of throwing.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.UpdateThingNameCb;
import com.galvoza.magic.core.communication.callbacks.StringOutcomeCallback;

class UpdateNameCallbackAdapter implements StringOutcomeCallback {

    final UpdateThingNameCb callback;

    public UpdateNameCallbackAdapter(UpdateThingNameCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String err) {
        if (callback != null) callback.onError(err);
    }

    @Override
    public final void onSuccess() {
        if (callback != null) callback.onSuccess();
    }
}
