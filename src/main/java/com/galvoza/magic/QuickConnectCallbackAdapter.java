/*
 * Adapts the quick-connect onboarding listener to the caller's QuickConnectTaskCb. Each found
 * device identifier and each error code is forwarded as received, while the final list of
 * SmartThing records is converted before completion is reported.
 */
package com.galvoza.magic;

import com.galvoza.magic.common.callbacks.QuickConnectTaskCb;
import com.galvoza.magic.common.model.GalvoZaDevice;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.EspTouchListener;

import java.util.ArrayList;

class QuickConnectCallbackAdapter implements EspTouchListener {

    final QuickConnectTaskCb callback;

    public QuickConnectCallbackAdapter(QuickConnectTaskCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onSearchFinished(ArrayList<SmartThing> ardList) {
        // Each SmartThing becomes one GalvoZaDevice in the same order; an empty search result
        // still reaches onCompleted as an empty list.
        final ArrayList<GalvoZaDevice> idList = new ArrayList<>(ardList.size());
        for (SmartThing st : ardList) idList.add(new GalvoZaDevice(st));

        callback.onCompleted(idList);
    }

    @Override
    public final void onDeviceFound(String s) {
        callback.onDeviceFound(s);
    }

    @Override
    public final void onError(int code) {
        callback.onError(code);
    }
}
