package com.galvoza.magic.common.callbacks.ble;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedWifiNetwork;

import java.util.List;

/**
 * Wi-Fi network scan result in the BLE flow; errors use SelsariaError.
 */
public interface DeviceWifiScanCb {
    void onSuccess(List<ScannedWifiNetwork> scannedWifiNetworkList);

    void onError(SelsariaError error);
}
