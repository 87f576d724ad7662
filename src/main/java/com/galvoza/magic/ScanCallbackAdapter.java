/*
 * Filters a Wi-Fi scan down to open device networks and hands them to the caller's
 * ScanNearbyWifiDevicesCb as ScannedWifiDevice objects; error codes pass through unchanged.
 */
package com.galvoza.magic;

import android.net.wifi.ScanResult;

import com.galvoza.magic.common.callbacks.ScanNearbyWifiDevicesCb;
import com.galvoza.magic.common.model.ScannedWifiDevice;
import com.galvoza.magic.core.onboarding.ScanResultListener;
import com.galvoza.magic.core.utils.Logger;

import java.util.ArrayList;
import java.util.List;

class ScanCallbackAdapter implements ScanResultListener {

    final ScanNearbyWifiDevicesCb callback;

    public ScanCallbackAdapter(ScanNearbyWifiDevicesCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int code) {
        callback.onError(code);
    }

    @Override
    public final void onScanSuccess(List<ScanResult> list) {
        ArrayList<ScannedWifiDevice> scannedDevices = new ArrayList<>();

        for (ScanResult result : list) {
            // Only SSIDs beginning with "iot5" are kept, compared case-insensitively, so "IOT5-A1"
            // passes and "Home" is skipped.
            if (!result.SSID.toLowerCase().startsWith("iot5")) continue;

            Logger.debug("ThingService", result.capabilities);
            // Any network whose capabilities mention WEP, WPA or PSK is dropped, leaving only open
            // access points.
            if (result.capabilities.contains("WEP") || result.capabilities.contains("WPA") || result.capabilities.contains("PSK")) continue;

            scannedDevices.add(new ScannedWifiDevice(result.SSID));
        }

        // The caller is called even when nothing matched, receiving an empty list.
        callback.onScanSuccess(scannedDevices);
    }
}
