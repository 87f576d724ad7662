/*
 * Wi-Fi scan callback that hands back the raw results. Both outcomes clear the manager's scanning
 * state and unregister its scanner before anything else. Results go unchanged to
 * ScanResultListener.onScanSuccess, and a failed scan becomes error -5.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.onboarding.ScanResultListener;
import com.galvoza.magic.core.onboarding.WifiScanCallback;

import java.util.List;

final class ScanSuccessCallback implements WifiScanCallback {
    final DeviceOnboardingManager service;
    final ScanResultListener callback;

    public ScanSuccessCallback(DeviceOnboardingManager service, ScanResultListener callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onScanResults(List results) {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        callback.onScanSuccess(results);
    }

    @Override
    public final void onScanFailed() {
        DeviceOnboardingManager.clearScanning(service);
        DeviceOnboardingManager.getWifiScanner(service).unregister();

        callback.onError(-5);
    }
}
