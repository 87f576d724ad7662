package com.galvoza.magic.core.communication.selsaria.callbacks;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedWifiNetwork;

import java.util.ArrayList;

/**
 * Callback for handling WiFi scan results and errors.
 */
public interface WifiScanCallback {
    /**
     * Called when WiFi scan results are available.
     *
     * @param scannedWifiNetworks list of discovered WiFi networks
     */
    void onScanResults(ArrayList<ScannedWifiNetwork> scannedWifiNetworks);

    /**
     * Called when an error occurs during WiFi scanning.
     *
     * @param error the specific error that occurred
     */
    void onError(SelsariaError error);
}
