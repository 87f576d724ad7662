/*
 * Requests a Wi-Fi scan from a device and delivers the networks it found. execute sends a type 3
 * request carrying the session token. The results arrive through onScanList, are turned into
 * ScannedWifiNetwork objects, sorted strongest signal first, deduplicated and handed to the
 * callback. A failed scan status, a client error code or a type -1 notification ends the task with
 * onError, while onDataReceived and onConnected do nothing.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

import android.os.Build;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedWifiNetwork;
import com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.WifiScanEntry;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WifiScanTask is responsible for requesting and parsing WiFi scan
 * results from device over BLE.
 */
public final class WifiScanTask implements SelsariaTask {
    private final String uat;
    private final ScanResultCallback callback;

    public WifiScanTask(String uat, ScanResultCallback callback) {
        this.uat = uat;
        this.callback = callback;
    }


    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDataReceived(int status, byte[] data) {
    }


    @Override
    public final void execute(SelsariaDeviceClient client) {
        // Prepare WiFi scan request JSON
        JSONObject json = new JSONObject();
        try {
            json.put("type", 3);
            json.put("uat", uat);
        } catch (JSONException e) {
            Logger.error("e", e);
            callback.onError(SelsariaError.WIFI_SCAN_FAILED);
            return;
        }

        client.sendData(json.toString().getBytes(StandardCharsets.UTF_8));
        Logger.debug("e", "Sending request for wifi scan");
    }


    @Override
    public final void onScanList(int status, List<WifiScanEntry> scanResults) {
        if (status == 0) {
            // Parse WiFi scan results
            Logger.debug("e", String.format("Received scan results from device = %d", scanResults.size()));
            ArrayList<ScannedWifiNetwork> list = new ArrayList();

            for(WifiScanEntry container : scanResults) {
                {
                    // Only SSID and RSSI come from each entry; the second constructor argument is
                    // always null here.
                    ScannedWifiNetwork scannedWifiNetwork = new ScannedWifiNetwork(container.getSsid(), (String) null, container.getRssi());
                    list.add(scannedWifiNetwork);
                }
            }

            callback.onScanResults(sortAndDeduplicate(list));
        } else {
            // WiFi scan failed
            Logger.error("e", String.format("Received error in wifi scan = %d", status));
            callback.onError(SelsariaError.WIFI_SCAN_FAILED);
        }
    }

    @Override
    public final void onErrorCode(int errCode) {
        Logger.error("e", String.format("Received error code = %d", errCode));
        callback.onError(SelsariaError.WIFI_SCAN_FAILED);
    }

    @Override
    public final void onDataNotified(SelsariaDeviceClient client, byte[] data) {
        int type;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = json.getInt("type");
        } catch (JSONException e) {
            Logger.error("e", e);
            return;
        }

        // Only the type -1 disconnect notification is acted on; other types are ignored.
        if (type == -1) {
            // Handle disconnection notifications
            client.disconnect();
            client.reset();
            callback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
        }
    }

    /**
     * Sorts by RSSI descending, for example -40, -55, -70, then copies into a LinkedHashSet. That
     * set keeps the first of any entries that ScannedWifiNetwork's equals treats as the same, so
     * the one kept is the earliest after sorting.
     */
    private static ArrayList<ScannedWifiNetwork> sortAndDeduplicate(ArrayList<ScannedWifiNetwork> list) {
        // Both branches give the same descending order; the Comparator factory methods are only
        // available from API level 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Collections.sort is stable, so networks with equal RSSI keep the order the device
            // reported.
            Collections.sort(list, Comparator.comparingInt(ScannedWifiNetwork::getRssi).reversed());
        } else {
            Collections.sort(list, (oldNetwork, newNetwork) -> compareByRssi(oldNetwork, newNetwork));
        }

        Set<ScannedWifiNetwork> uniqueSet = new LinkedHashSet(list);
        return new ArrayList(uniqueSet);
    }

    /**
     * Manual RSSI comparison for Android versions below N
     */
    private static int compareByRssi(ScannedWifiNetwork scannedWifiNetwork, ScannedWifiNetwork scannedWifiNetwork1) {
        // Arguments are swapped relative to Integer.compare(a, b), so for RSSI -70 and -40 it
        // returns a positive value and -40 sorts first.
        return Integer.compare(scannedWifiNetwork1.getRssi(), scannedWifiNetwork.getRssi());
    }
}
