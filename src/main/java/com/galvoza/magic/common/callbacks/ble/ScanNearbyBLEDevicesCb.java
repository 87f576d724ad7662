package com.galvoza.magic.common.callbacks.ble;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedBLEDevice;

import java.util.List;

/**
 * Nearby Bluetooth scan result; errors use SelsariaError rather than integer codes.
 */
public interface ScanNearbyBLEDevicesCb {
    void onScanSuccess(List<ScannedBLEDevice> scannedBLEDevices);

    void onError(SelsariaError error);
}
