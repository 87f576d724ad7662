/*
 * Bridges provisioning results to an EspTouchListener. Each bound device is first reported to the
 * WLAN client with the query, udid, uat and password, and then announced to the listener by udid.
 * When binding finishes, an empty device list becomes error -8; otherwise the list is passed on
 * unchanged.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.EspTouchListener;
import com.galvoza.magic.core.onboarding.ProvisionResultListener;

import java.util.ArrayList;

final class DeviceFoundCallback implements ProvisionResultListener {
    final DeviceOnboardingManager service;
    final EspTouchListener listener;

    public DeviceFoundCallback(DeviceOnboardingManager service, EspTouchListener espTouchListener) {
        this.service = service;
        this.listener = espTouchListener;
    }

    @Override
    public final void onDeviceBound(SmartThing device, String query) {
        DeviceOnboardingManager.getWlanClient(service).sendReport(query, device.getUdid(), device.getUat(), device.password);

        listener.onDeviceFound(device.getUdid());
    }

    @Override
    public final void onBindingFinished(ArrayList devices) {
        if (devices.isEmpty()) {
            listener.onError(-8);
            return;
        }

        listener.onSearchFinished(devices);
    }
}
