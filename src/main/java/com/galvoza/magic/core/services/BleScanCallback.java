/*
 * Adapts the Selsaria ScanResultCallback to ScanNearbyBLEDevicesCb. It passes the raw ArrayList of
 * results and any SelsariaError through unchanged, with no filtering and no state of its own.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback;

import java.util.ArrayList;

final class BleScanCallback implements ScanResultCallback {
    final ScanNearbyBLEDevicesCb callback;

    public BleScanCallback(ScanNearbyBLEDevicesCb callback) {
        this.callback = callback;
    }

    @Override
    public final void onScanResults(ArrayList bluetoothResults) {
        callback.onScanSuccess(bluetoothResults);
    }

    @Override
    public final void onError(SelsariaError selsariaError) {
        callback.onError(selsariaError);
    }
}
