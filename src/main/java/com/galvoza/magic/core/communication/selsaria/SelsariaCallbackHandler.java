package com.galvoza.magic.core.communication.selsaria;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.DataCallback;
import com.galvoza.magic.core.communication.selsaria.tasks.SelsariaTask;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaClient;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.EspressifResponse;
import com.galvoza.magic.core.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A specialized, stateful implementation of {@link com.galvoza.magic.core.onboarding.selsaria.espressif.EspressifSelsariaCallback}
 * to handle callbacks and their processing.
 */
final class SelsariaCallbackHandler extends com.galvoza.magic.core.onboarding.selsaria.espressif.EspressifSelsariaCallback {

    private final DataCallback callback; //Receives connection results and errors

    private boolean ready = false; //Whether service discovery has completed

    private SelsariaTask task; //The current BLE task: see {@link SelsariaTask} for more details

    WeakReference managerRef; //A reference to the parent manager

    final SelsariaManager2 manager;

    /**
     * Creates the handler for the given manager
     *
     * @param callback the callback object that will be informed of any exceptions or success in the call
     */
    public SelsariaCallbackHandler(SelsariaManager2 manager, SelsariaManager2 context, DataCallback callback) {
        this.manager = manager;
        managerRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Null until setTask has been called on this handler.
     */
    public static SelsariaTask getTask(SelsariaCallbackHandler callback) {
        return callback.task;
    }

    /**
     * Assigns the given task as the active task and executes it using the connection if it is ready
     *
     * @param task the BLE Task to execute
     */
    public final void setTask(SelsariaTask task) {
        this.task = task;
        if (ready) {
            this.task.execute(SelsariaManager2.getConnection(this.manager));
        }
    }

    @Override
    public final void onDiscoveryComplete(SelsariaClient client, BluetoothGatt gatt, BluetoothGattService service,
                                    BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
        // A missing service or characteristic disconnects, reports discovery failure and returns,
        // so ready stays false for that link.
        try {
            if (service == null) {
                Logger.error("d", "Discovery failed");
                gatt.disconnect();
                callback.onError(SelsariaError.BLUETOOTH_SERVICE_DISCOVERY_FAILED);
                return;
            }

            if (writeChar == null) {
                Logger.error("d", "Get Write characteristic failed");
                gatt.disconnect();
                callback.onError(SelsariaError.BLUETOOTH_SERVICE_DISCOVERY_FAILED);
                return;
            }

            if (notifyChar == null) {
                Logger.error("d", "Get Notify characteristic failed");
                gatt.disconnect();
                callback.onError(SelsariaError.BLUETOOTH_SERVICE_DISCOVERY_FAILED);
                return;
            }
        } catch (SecurityException permissionError) {
            Logger.error("d", permissionError);
            callback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
        }
        // Once ready, later setTask calls execute immediately instead of waiting for discovery.
        ready = true;
        task.execute(client);
    }

    @Override
    public final void onDataReceived(SelsariaClient client, int status, byte[] data) {
        if (task != null) {
            task.onDataReceived(status, data);
        }
    }

    @Override
    public final void onDeviceListReceived(SelsariaClient client, int code, List devices) {
        if (task != null) {
            task.onScanList(code, devices);
        }
    }

    /**
     * Any ack is passed on as onConnected; neither status nor response is inspected here.
     */
    @Override
    public final void onAckReceived(SelsariaClient client, int status, EspressifResponse response) {
        if (task != null) {
            task.onConnected();
        }
    }

    @Override
    public final void onStatusNotification(SelsariaClient client, byte[] status) {
        if (task != null) {
            task.onDataNotified(client, status);
        }

        // The status reaches the manager only while the weak reference still resolves. The parse
        // itself is static and may throw InputMismatchException back into this callback.
        SelsariaManager2 managerInstance = (SelsariaManager2) managerRef.get();
        if (managerInstance != null) {
            SelsariaManager2.parseStatusMessage(status);
        }
    }

    @Override
    public final void onStateChanged(SelsariaClient client, int code) {
        // Every state code reaches the task first. Only -1000 also closes the client and reports a
        // disconnect to the caller.
        if (task != null) {
            task.onErrorCode(code);
        }
        if (code == -1000) {
            client.close();
            callback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
        }
    }
}
