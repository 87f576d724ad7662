/*
 * Runnable that sends Wi-Fi credentials to a device over BLE. run asks the Selsaria client to post
 * the SSID, the password and the device's stored uat to the given BluetoothDevice. The result
 * comes back through a ConfigureCallback, which reads this task's flag and its callback field. The
 * flag must therefore be set to true before results arrive, or they are dropped.
 */
package com.galvoza.magic.core.services;

import android.bluetooth.BluetoothDevice;

import com.galvoza.magic.common.callbacks.ble.BLEConfigureWifiTaskCb;
import com.galvoza.magic.core.db.SmartThing;

final class ConfigureWifiTask extends CancellableTask {
    final BLEConfigureWifiTaskCb callback;
    final DeviceOnboardingManager service;
    final BluetoothDevice bluetoothDevice;
    final String ssid;
    final String password;
    final SmartThing device;

    public ConfigureWifiTask(DeviceOnboardingManager service, BluetoothDevice device, String ssid, String password, SmartThing smartThing, BLEConfigureWifiTaskCb callback) {
        this.service = service;
        this.bluetoothDevice = device;
        this.ssid = ssid;
        this.password = password;
        this.device = smartThing;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceOnboardingManager.getSelsariaClient(service).postCredentials(
                bluetoothDevice,
                ssid,
                password,
                device.getUat(),
                new ConfigureCallback(this));
    }
}
