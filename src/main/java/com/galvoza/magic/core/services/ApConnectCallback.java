/*
 * Handles the result of connecting to a device's access point through ApConnector. Both outcomes
 * first disconnect the ApConnector. An error code goes straight to the ApResultCallback. Success
 * starts a DeviceBindThread, which receives the stored password in its token position.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.communication.accesspoint.ApConnector;
import com.galvoza.magic.core.communication.callbacks.CodeErrorCallback;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;

final class ApConnectCallback implements CodeErrorCallback {
    final DeviceOnboardingManager service;
    final ApConnector apClient;
    final SmartThing device;
    final String password;
    final ApResultCallback listener;

    public ApConnectCallback(DeviceOnboardingManager service, ApConnector apClient, SmartThing device, String password, ApResultCallback listener) {
        this.service = service;
        this.apClient = apClient;
        this.device = device;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode) {
        apClient.disconnect();
        listener.onError(errorCode);
    }

    @Override
    public final void onSuccess() {
        apClient.disconnect();
        new DeviceBindThread(device, listener, service, password).start();
    }
}
