/*
 * Owns the Bluetooth state for SELSARIA work: one scanner for discovery, and one SelsariaClient
 * connection with its GattCallback, SelsariaCallbackHandler and adapter state receiver. Callers
 * scan with scanDevices and open a link with connect. They then start one task at a time with
 * postCredentials, postCustomData or fetchStatus. Each of these checks that the device is
 * connected and hands a new task to the handler, which runs it at once if discovery has finished
 * or otherwise when discovery completes. The package's helper classes read this object's fields
 * through its static accessors, and disconnect tears the connection down and clears it.
 */
package com.galvoza.magic.core.communication.selsaria;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback;
import com.galvoza.magic.core.communication.selsaria.callbacks.DataCallback;
import com.galvoza.magic.core.communication.selsaria.callbacks.ExtendedDataCallback;
import com.galvoza.magic.core.communication.selsaria.callbacks.WifiConfigCallback;
import com.galvoza.magic.core.communication.selsaria.tasks.UatRequestTask;
import com.galvoza.magic.core.communication.selsaria.tasks.WifiConfigTask;
import com.galvoza.magic.core.communication.selsaria.tasks.WifiScanTask;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaClient;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.InputMismatchException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling and managing SELSARIA communication
 */
public final class SelsariaManager2 {
    private final Application application;
    private final BluetoothManager bluetoothManager;
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Taken once at construction; it can be null when the adapter is off, which scanDevices treats
     * as disabled.
     */
    private BluetoothLeScanner leScanner;
    /**
     * Replaced on every connected event; AdapterStateReceiver unregisters itself when the adapter
     * turns off.
     */
    private BroadcastReceiver stateReceiver;
    /**
     * Created on each connect and read by GattCallback and AdapterStateReceiver. It holds the
     * current task, so postCredentials, postCustomData and fetchStatus require connect to have run
     * first.
     */
    private SelsariaCallbackHandler gattHandler;
    /**
     * Null until connect and again after disconnect; scanDevices closes it without clearing it.
     */
    private SelsariaClient connection;
    private BleScanner bleScanner;
    public static final int NO_FLAG = 0;

    /**
     * Constructor that takes the application context required to initialize the objects later
     *
     * @param application the application context to be used
     */
    public SelsariaManager2(Application application) {
        this.application = application;
        bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
    }

    public static SelsariaCallbackHandler getGattHandler(SelsariaManager2 manager) {
        return manager.gattHandler;
    }

    public static SelsariaClient getConnection(SelsariaManager2 manager) {
        return manager.connection;
    }

    public static Application getContext(SelsariaManager2 manager) {
        return manager.application;
    }

    /**
     * Called from GattCallback on each connected event. From Android 13 (TIRAMISU) the receiver is
     * registered as not exported, so it only gets broadcasts from the system or this app.
     */
    public static void registerStateReceiver(SelsariaManager2 manager) {
        manager.stateReceiver = new AdapterStateReceiver(manager);
        IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.application.registerReceiver(manager.stateReceiver, stateFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            manager.application.registerReceiver(manager.stateReceiver, stateFilter);
        }
    }

    /**
     * Function to connect to the device with the given address
     *
     * @param device          the {@link BluetoothDevice} object to be connected to
     * @param wifiConfigCallback interface to transfer callbacks to
     */
    public final void connect(BluetoothDevice device, DataCallback wifiConfigCallback) {
        try {
            // If the device already has a GATT link, the caller gets result 1 at once, and no new
            // client or handler is created.
            if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT_SERVER) == BluetoothProfile.STATE_CONNECTED) {
                wifiConfigCallback.onResult(1, device.getAddress());
                return;
            }
        } catch (SecurityException permissionError) {
            wifiConfigCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }

        try {
            // Any previous client is torn down first. If that fails, the error is reported as
            // BLUETOOTH_DISCONNECTED, but the new connection is still attempted.
            if (connection != null) {
                connection.disconnect();
                connection.close();
            }
        } catch (Exception e) {
            Logger.error("d", e);
            wifiConfigCallback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
        }
        try {
            // Both callbacks are attached before connect() so that events from the new link reach
            // the handler created here.
            connection = new SelsariaClient(application, device);
            connection.initialize();
            connection.setGattCallback(new GattCallback(this, wifiConfigCallback));
            // The same DataCallback receives GATT-level and SELSARIA-level errors for this
            // connection.
            gattHandler = new SelsariaCallbackHandler(this, this, wifiConfigCallback);
            connection.setSelsariaCallback(gattHandler);
            connection.connect();
        } catch (SecurityException permissionError) {
            wifiConfigCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
        }
    }

    /**
     * Configures the WiFi network of the connected device in BLE
     *
     * @param ssid            the SSID to configure on the device
     * @param password        the password of the network to configure
     * @param deviceInfo      a string containing device information such as the WiFi MAC address
     * @param wifiConfigCallback interface to transfer callbacks to
     */
    public final void postCredentials(BluetoothDevice device, String ssid, String password, String deviceInfo, WifiConfigCallback wifiConfigCallback) {
        try {
            if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT_SERVER) != BluetoothProfile.STATE_CONNECTED) {
                wifiConfigCallback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
                return;
            }
        } catch (SecurityException permissionError) {
            Logger.error("d", permissionError);
            wifiConfigCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }
        // setTask runs the task immediately only if discovery has already completed on the current
        // handler; otherwise it waits for onDiscoveryComplete.
        WifiConfigTask task = new WifiConfigTask(ssid, password, deviceInfo, wifiConfigCallback);
        gattHandler.setTask(task);
    }

    /**
     * Same connection check and task handoff as postCredentials, with a WifiScanTask carrying
     * data; replies go to the given callbacks-package ScanResultCallback.
     */
    public final void postCustomData(BluetoothDevice device, String data, ScanResultCallback wifiConfigCallback) {
        try {
            if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT_SERVER) != BluetoothProfile.STATE_CONNECTED) {
                wifiConfigCallback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
                return;
            }
        } catch (SecurityException permissionError) {
            Logger.error("d", permissionError);
            wifiConfigCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }
        WifiScanTask task = new WifiScanTask(data, wifiConfigCallback);
        gattHandler.setTask(task);
    }

    /**
     * Reads the device status from the connected device on BLE
     *
     * @param device       the device to connect to
     * @param scanCallback the callback interface to pass the received response to
     */
    public final void fetchStatus(BluetoothDevice device, ExtendedDataCallback scanCallback) {
        try {
            if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT_SERVER) != BluetoothProfile.STATE_CONNECTED) {
                scanCallback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
                return;
            }
        } catch (SecurityException permissionError) {
            Logger.error("d", permissionError);
            scanCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }
        // Replaces any task the handler still holds, so the earlier task no longer receives
        // events.
        UatRequestTask task = new UatRequestTask(scanCallback);
        gattHandler.setTask(task);
    }

    /**
     * Returns the first GATT-connected device whose name contains namePrefix, ignoring case, so
     * the match can fall anywhere in the name. The connection state is checked again for each
     * match, and the result is null when none matches.
     */
    public final BluetoothDevice findConnectedDevice(String namePrefix) {
        List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER);
        for (BluetoothDevice device : connectedDevices) {
            if (device.getName() != null && device.getName().toLowerCase().contains(namePrefix.toLowerCase())) {
                int connectionState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT_SERVER);
                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Scans for nearby BLE devices
     *
     * @param bleScanCallback interface to transfer callbacks to
     */
    public final void scanDevices(ScanResultCallback bleScanCallback) {
        // From Android 12 (S), scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; earlier
        // versions need BLUETOOTH and BLUETOOTH_ADMIN. If any required permission is missing,
        // BLUETOOTH_PERMISSION_MISSING is reported and no scan starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (application.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Logger.info("Permission for BLE Scan is missing");
                bleScanCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
                return;

            } else if (application.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Logger.info("Permission for bluetooth connect is missing");
                bleScanCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission for BLE Scan is missing");
            bleScanCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;

        } else if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission for bluetooth admin is missing");
            bleScanCallback.onError(SelsariaError.BLUETOOTH_PERMISSION_MISSING);
            return;
        }

        // leScanner is captured only at construction, so if Bluetooth was off then, this check
        // keeps failing for this manager even after Bluetooth is switched on.
        if (!bluetoothAdapter.isEnabled() || leScanner == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            bleScanCallback.onError(SelsariaError.BLUETOOTH_IS_DISABLED);
            return;
        }
        // An open link is closed before scanning, but the field still references the closed
        // client.
        if (connection != null) {
            connection.close();
        }
        // Each scan gets a fresh BleScanner, so stopScan only reaches the most recent one.
        bleScanner = new BleScanner();
        bleScanner.startScan(leScanner, bleScanCallback);
    }

    /**
     * Stops the BLE scan that scanDevices started, if any.
     */
    public final void stopScan() {
        if (bleScanner != null) {
            bleScanner.stopScan();
        }
    }

    /**
     * Closes the SELSARIA communication process
     */
    public final void disconnect() {
        if (connection == null) {
            return;
        }
        // A failing disconnect is only logged, so close and clearing still happen.
        try {
            connection.disconnect();
        } catch (Exception e) {
            Logger.warn("d", e);
        }
        connection.close();
        connection = null;
    }

    /**
     * Decodes the bytes as a UTF-8 JSON object and acts only when its type is 5. The state string
     * must look like (first|second), with at least two parts when split on a vertical bar. A
     * malformed state throws the unchecked InputMismatchException out to the caller, while invalid
     * JSON is only logged.
     */
    public static void parseStatusMessage(byte[] messageBytes) {
        try {
            String message = new String(messageBytes, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(message);
            int type = json.getInt("type");
            if (type != 5) {
                return;
            }
            String data = json.getString("state");

            if (data.isEmpty()) {
                throw new InputMismatchException("Empty or null message");
            }
            if (!data.startsWith("(") || !data.endsWith(")")) {
                throw new InputMismatchException("Start or end characters do not match");
            }

            String[] splitInfo = data.split("\\|");
            if (splitInfo.length < 2) {
                throw new InputMismatchException("Sufficient data not available");
            }

            try {
                // Removes the opening bracket from the first part.
                String cloudState = splitInfo[0].substring(1);
                String cloudPublicKey = splitInfo[1];
                // Removes the last character, which is the closing bracket only when there are
                // exactly two parts; with "(a|b)" the part "b)" becomes "b".
                cloudPublicKey = cloudPublicKey.substring(0, cloudPublicKey.length() - 1);
            } catch (IndexOutOfBoundsException exception) {
                // Index errors are turned into the same InputMismatchException as the earlier
                // checks.
                throw new InputMismatchException("Sufficient data not available");
            }
        } catch (JSONException jsonException) {
            Logger.warn("d", jsonException);
        }
    }
}
