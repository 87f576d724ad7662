/*
 * First stage of BLE binding, reacting to BLE client results for a scanned device. Status 1 asks
 * the Selsaria client to fetch that device's status. The request passes a BleBindCallback holding
 * this object, so it can read service, device and callback. Other statuses are ignored, and errors
 * go straight to the BLEDeviceBindTaskCb.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.core.communication.selsaria.callbacks.DataCallback;
import com.galvoza.magic.core.db.SmartThing;

final class BleConnectCallback implements DataCallback {
    final DeviceOnboardingManager service;

    final ScannedBLEDevice scannedDevice;

    /**
     * BleBindCallback reads this field directly and reports every later outcome through it.
     */
    final BLEDeviceBindTaskCb callback;
    final SmartThing device;

    public BleConnectCallback(DeviceOnboardingManager service, ScannedBLEDevice scannedDevice, BLEDeviceBindTaskCb callback, SmartThing device) {
        this.service = service;
        this.scannedDevice = scannedDevice;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final void onResult(int status, Object data) {
        switch (status) {
            case 1:
                DeviceOnboardingManager.getSelsariaClient(service).fetchStatus(scannedDevice.getDevice(), new BleBindCallback(this));
                break;
        }
    }

    @Override
    public final void onError(SelsariaError error) {
        callback.onError(error);
    }
}
