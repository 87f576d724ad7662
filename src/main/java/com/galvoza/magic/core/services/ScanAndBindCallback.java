/*
 * Wi-Fi scan callback for AP-mode binding. Either outcome first clears the manager's scanning
 * state and unregisters its Wi-Fi scanner. The results then go to handleApScanResults along with
 * the token, ssid, password and mode. A failed scan reports -5 to the ApResultCallback.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.onboarding.WifiScanCallback;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;

import java.util.List;

final class ScanAndBindCallback implements WifiScanCallback {
    final DeviceOnboardingManager service;
    final String ssid;
    final String token;
    final int mode;
    final String password;
    final ApResultCallback listener;

    /**
     * token comes before ssid here, unlike the field order. Both are Strings, so a swapped call
     * still compiles.
     */
    public ScanAndBindCallback(
            DeviceOnboardingManager service,
            String token,
            String ssid,
            String password,
            int mode,
            ApResultCallback listener) {
        this.service = service;
        this.ssid = ssid;
        this.token = token;
        this.mode = mode;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public final void onScanResults(List results) {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        DeviceOnboardingManager.handleApScanResults(service, token, ssid, results, password, mode, listener);
    }

    @Override
    public final void onScanFailed() {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        listener.onError(-5);
    }
}
