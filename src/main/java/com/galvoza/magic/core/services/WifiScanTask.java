/*
 * Runnable that posts custom data with the device's uat to a BluetoothDevice through the Selsaria
 * client. The reply, a list of results or an error, returns through a WifiScanResultCallback. That
 * callback delivers it only if this task's flag is true at that moment.
 */
package com.galvoza.magic.core.services;

import android.bluetooth.BluetoothDevice;

import com.galvoza.magic.common.callbacks.ble.DeviceWifiScanCb;
import com.galvoza.magic.core.db.SmartThing;

final class WifiScanTask extends CancellableTask {
    final DeviceWifiScanCb callback;
    final DeviceOnboardingManager service;
    final BluetoothDevice bluetoothDevice;
    final SmartThing device;

    public WifiScanTask(DeviceOnboardingManager service, BluetoothDevice device, SmartThing smartThing, DeviceWifiScanCb callback) {
        this.service = service;
        this.bluetoothDevice = device;
        this.device = smartThing;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceOnboardingManager.getSelsariaClient(service).postCustomData(
                bluetoothDevice,
                device.getUat(),
                new WifiScanResultCallback(this)
        );
    }
}
