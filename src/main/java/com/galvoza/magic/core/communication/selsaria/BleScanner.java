/*
 * Runs one timed BLE scan. startScan stores the system scanner and the caller's callback, then
 * starts an unfiltered low-latency scan through a ScanResultCallback that adds matching devices to
 * a shared set. Five seconds later it stops the scan and hands the set to the caller as a list.
 * ScanResultCallback reaches back into this object through the static getCallback and
 * getScannedDevices accessors, so both fields are set before the scan starts.
 */
package com.galvoza.magic.core.communication.selsaria;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Custom wrapper for {@link android.bluetooth.le.BluetoothLeScanner}
 */
final class BleScanner {
    private BluetoothLeScanner scanner;
    /**
     * Set only after the platform scan starts without a SecurityException; stopScan does nothing
     * while it is false.
     */
    private boolean scanning;
    private ScanResultCallback scanCallback;
    /**
     * Filled by ScanResultCallback during a scan and replaced with an empty set on each startScan.
     */
    private HashSet scannedDevices;
    private com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback callback;
    public static final int NO_FLAG = 0;

    public BleScanner() {
    }

    public static com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback getCallback(BleScanner object) {
        return object.callback;
    }

    public static HashSet getScannedDevices(BleScanner object) {
        return object.scannedDevices;
    }

    /**
     * Starts a BLE scan and waits for 5 seconds for the result
     *
     * @param scanner  the {@link BluetoothLeScanner} object to be used for scanning
     * @param callback the callback object that will be informed of any exceptions or success in the call
     */
    public final void startScan(BluetoothLeScanner scanner, com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback callback) {
        this.scanner = scanner;
        this.callback = callback;
        this.scannedDevices = new HashSet<>();
        this.scanCallback = new ScanResultCallback(this);
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            // A null filter list scans for all devices. On a SecurityException the caller gets a
            // permission error and no timeout is posted, so onScanResults is never called.
            scanner.startScan(null, settings, scanCallback);
            Logger.debug("f", "BLE Scan Started");
            this.scanning = true;

        } catch (SecurityException permissionError) {
            callback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }

        // Handler() binds to the calling thread's Looper, so startScan must run on a thread that
        // has one; the timeout fires on that thread after 5000 ms.
        new Handler().postDelayed(() -> onScanTimeout(callback), 5000);
    }

    private void onScanTimeout(com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback callback) {
        stopScan();
        // The list is copied from the set the scan callback filled; an empty list is delivered
        // when nothing matched.
        ArrayList<ScannedBLEDevice> scannedList = new ArrayList<>(this.scannedDevices);
        callback.onScanResults(scannedList);
    }

    /**
     * Stop the currently running scan
     */
    public final void stopScan() {
        if (!this.scanning) {
            Logger.info("No scan running");
            return;
        }
        try {
            this.scanner.stopScan(this.scanCallback);
        } catch (SecurityException | IllegalStateException exception) {
            Logger.error("f", exception);
        }
    }
}
