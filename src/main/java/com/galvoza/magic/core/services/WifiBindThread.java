/*
 * Thread that prepares its own Looper, attaches a WifiBindHandler to it and starts the bind.
 * Looper.loop keeps the thread alive so the handler's delayed retries can run. It returns when the
 * looper quits, which WifiBindHandler does once its context is gone.
 */
package com.galvoza.magic.core.services;

import android.os.Looper;

import com.galvoza.magic.common.callbacks.WifiModeBindingTaskListener;
import com.galvoza.magic.core.db.SmartThing;

final class WifiBindThread extends Thread {

    final DeviceOnboardingManager service;
    final WifiModeBindingTaskListener listener;
    final SmartThing device;

    public WifiBindThread(DeviceOnboardingManager service, SmartThing device, WifiModeBindingTaskListener listener) {
        this.service = service;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Looper.prepare();

        WifiBindHandler handler = new WifiBindHandler(service.getContext(), Looper.myLooper());
        handler.bindDevice(device, listener);

        Looper.loop();
    }
}
