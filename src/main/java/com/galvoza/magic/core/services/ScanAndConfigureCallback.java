/*
 * Wi-Fi scan callback for EspTouch provisioning. Either outcome first clears the manager's
 * scanning state and unregisters its scanner. Results go on to handleEspTouchScanResults along
 * with the SSID, the password and the listener. A failed scan reports -5 to the EspTouchListener.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.onboarding.EspTouchListener;
import com.galvoza.magic.core.onboarding.WifiScanCallback;

import java.util.List;

final class ScanAndConfigureCallback implements WifiScanCallback {
    final DeviceOnboardingManager service;
    final String ssid;
    final String password;
    final EspTouchListener listener;

    public ScanAndConfigureCallback(DeviceOnboardingManager service, String ssid, String password, EspTouchListener listener) {
        this.service = service;
        this.ssid = ssid;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public final void onScanResults(List results) {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        DeviceOnboardingManager.handleEspTouchScanResults(service, ssid, password, listener, results);
    }

    @Override
    public final void onScanFailed() {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        listener.onError(-5);
    }
}
