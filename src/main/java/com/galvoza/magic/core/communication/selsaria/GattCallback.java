/*
 * Receives GATT events for the connection built in SelsariaManager2.connect and turns them into
 * results for the caller's DataCallback and errors for the manager's current task. A connected
 * event reports result 1 with the device address and registers the adapter state receiver. A
 * disconnected event reports result 2 and sends -999 to the task held by the manager's
 * SelsariaCallbackHandler. Failed characteristic writes and failed service discovery disconnect
 * the link. The manager's state is read only through SelsariaManager2's static accessors.
 */
package com.galvoza.magic.core.communication.selsaria;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.DataCallback;
import com.galvoza.magic.core.communication.selsaria.tasks.SelsariaTask;
import com.galvoza.magic.core.onboarding.selsaria.espressif.params.SelsariaParams;
import com.galvoza.magic.core.utils.Logger;

/**
 * Implements {@link android.bluetooth.BluetoothGattCallback}
 * to handle Gatt callback events during BLE communication.
 */
final class GattCallback extends BluetoothGattCallback {

    /**
     * Routes GATT events of one SelsariaClient to the caller's DataCallback and to the manager's
     * active task.
     */
    final SelsariaManager2 manager;
    private final DataCallback callback; //Receives connection results and errors

    public GattCallback(SelsariaManager2 manager, DataCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Any non-success write status drops the link rather than retrying; a successful write is
        // silent.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Logger.error("d", "Characteristic Write failed");
            try {
                gatt.disconnect();
            } catch (SecurityException permissionError){
                Logger.error("d", permissionError);
            }
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int code, int newState) {
        // For the listed statuses the client is closed, and processing falls through to the
        // newState switch below. Any other non-success status returns before the caller is told
        // anything.
        if (code != BluetoothGatt.GATT_SUCCESS) {
            // Error statuses after which the GATT client is closed; any other error is ignored
            switch (code) {
                case 2:
                case 5:
                case 13:
                case 133:
                case 257:
                case 7:
                case 8:
                    try {
                        gatt.close();
                    } catch (SecurityException permissionError){
                        Logger.error("d", permissionError);
                        // Only a failed close reports a permission error; after a successful close
                        // the state switch still runs.
                        callback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
                    }
                    break;
                default:
                    return;
            }
        }
        switch (newState) {
            case BluetoothProfile.STATE_DISCONNECTED:
                Logger.info("Bluetooth disconnected");
                // Result code 2 means disconnected and 1 means connected, matching the 1 that
                // SelsariaManager2.connect reports for an already-connected device.
                callback.onResult(2, gatt.getDevice().getAddress());
                // If no task has been set, the disconnect is only reported to the DataCallback.
                if (SelsariaCallbackHandler.getTask(SelsariaManager2.getGattHandler(manager)) != null) {
                    SelsariaTask task = SelsariaCallbackHandler.getTask(SelsariaManager2.getGattHandler(manager));
                    SelsariaManager2.getConnection(manager);
                    task.onErrorCode(-999);
                }
                break;

            case BluetoothProfile.STATE_CONNECTED:
                Logger.debug("d", "Bluetooth connected");
                callback.onResult(1, gatt.getDevice().getAddress());
                // Each connected event creates and registers a new AdapterStateReceiver and
                // replaces the manager's stored reference.
                SelsariaManager2.registerStateReceiver(manager);
                break;
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        // Only logs, and only for the descriptor and characteristic UUIDs defined in
        // SelsariaParams; the write status is not checked.
        if (descriptor.getUuid().equals(SelsariaParams.DESCRIPTOR_UUID) &&
                descriptor.getCharacteristic().getUuid().equals(SelsariaParams.NOTIFY_CHARACTERISTIC_UUID)) {
            Logger.debug("d", "Notification enabled");
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Events arriving after SelsariaManager2.disconnect has cleared the connection are
        // ignored.
        if (SelsariaManager2.getConnection(manager) == null) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.debug("d", "MTU change request accepted");
        } else {
            Logger.info("MTU change request not accepted");
            // On rejection the client is asked to fall back to its default MTU.
            SelsariaManager2.getConnection(manager).requestDefaultMtu();
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Success only logs. Readiness for tasks is set in
        // SelsariaCallbackHandler.onDiscoveryComplete.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.debug("d", "Services Discovered");
        } else {
            Logger.error("d", "Service discovery failed");
            try {
                // A failed discovery only drops the link and logs; no error is sent to the
                // DataCallback from here.
                gatt.disconnect();
            } catch (SecurityException permissionError){
                Logger.error("d", permissionError);
            }
        }
    }
}
