/*
 * Thread that gives a ConfigPollHandler its own Looper and starts it for one device.
 * Looper.prepare must run before the handler is built so that the handler binds to this thread.
 * Looper.loop then blocks here, dispatching the handler's messages until the looper quits.
 */
package com.galvoza.magic.core.services;

import android.os.Looper;

import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;

final class DeviceBindThread extends Thread {

    final DeviceOnboardingManager service;
    final String token;
    final SmartThing device;
    final ApResultCallback listener;

    public DeviceBindThread(SmartThing device, ApResultCallback listener, DeviceOnboardingManager service, String token) {
        this.service = service;
        this.token = token;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Looper.prepare();

        ConfigPollHandler handler = new ConfigPollHandler(service.getContext(), Looper.myLooper(), token);
        handler.start(device, listener);

        Looper.loop();
    }
}
