/*
 * Collects scan hits for one BleScanner. Each result whose device name starts with IOT5_ is
 * wrapped in a ScannedBLEDevice and added to the scanner's set, whether it arrives singly or in a
 * batch. A SecurityException while reading the name stops the scan and reports a permission error.
 * A platform scan failure reports SCAN_FAILED. Both errors go to the callback stored in
 * BleScanner.
 */
package com.galvoza.magic.core.communication.selsaria;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.core.utils.Logger;

import java.util.List;

/**
 * Custom wrapper for {@link android.bluetooth.le.ScanCallback}
 * to handle scanning related events
 */
final class ScanResultCallback extends ScanCallback {

    final BleScanner scanner;

    ScanResultCallback(BleScanner scannerInstance) {
        this.scanner = scannerInstance;
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            try {
                String deviceName = result.getDevice().getName();
                // Devices that advertise no name are skipped.
                if (deviceName != null && deviceName.startsWith("IOT5_")) {
                    BleScanner.getScannedDevices(this.scanner).add(new ScannedBLEDevice(result.getDevice(), deviceName));
                }
            } catch (SecurityException permissionError){
                Logger.error("f", permissionError);
                // In a batch, each result that throws stops the scan and reports again, so the
                // caller can receive the permission error more than once.
                this.scanner.stopScan();
                BleScanner.getCallback(this.scanner).onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            }
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Logger.error("f", String.format("Scan Failed with error = %d", errorCode));
        // The numeric code is only logged, and the caller sees the generic SCAN_FAILED. The
        // five-second timeout in BleScanner still delivers whatever was collected.
        BleScanner.getCallback(this.scanner).onError(SelsariaError.SCAN_FAILED);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        try {
            String deviceName = result.getDevice().getName();
            if (deviceName != null && deviceName.startsWith("IOT5_")) {

                BleScanner.getScannedDevices(this.scanner).add(new ScannedBLEDevice(result.getDevice(), deviceName));
            }
        } catch (SecurityException permissionError){
            Logger.error("f", permissionError);
            this.scanner.stopScan();
            BleScanner.getCallback(this.scanner).onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
        }
    }
}
