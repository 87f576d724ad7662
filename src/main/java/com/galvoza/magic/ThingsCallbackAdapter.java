/*
 * Turns the loaded list of the user's SmartThing records into GalvoZaDevice objects for the
 * caller's GetUserThingsCb. Failures are reported with the fixed title "Volley error" followed by
 * the received message.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.GetUserThingsCb;
import com.galvoza.magic.common.model.GalvoZaDevice;
import com.galvoza.magic.core.communication.callbacks.ListCallback;
import com.galvoza.magic.core.db.SmartThing;

import java.util.ArrayList;

class ThingsCallbackAdapter implements ListCallback {

    final GetUserThingsCb callback;

    public ThingsCallbackAdapter(GetUserThingsCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onListReceived(ArrayList<SmartThing> smartThings) {
        // One GalvoZaDevice per record, in the same order; an empty list still goes to onSuccess.
        ArrayList<GalvoZaDevice> idList = new ArrayList<>(smartThings.size());
        for (SmartThing st : smartThings) idList.add(new GalvoZaDevice(st));
        callback.onSuccess(idList);
    }

    @Override
    public final void onError(String err) {
        callback.onError("Volley error", err);
    }
}
