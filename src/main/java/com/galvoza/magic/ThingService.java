package com.galvoza.magic;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvoza.magic.common.callbacks.QuickConnectTaskCb;
import com.galvoza.magic.common.callbacks.RequestDeviceStateCb;
import com.galvoza.magic.common.callbacks.ResetThingCb;
import com.galvoza.magic.common.callbacks.RunOTAUpdateCb;
import com.galvoza.magic.common.callbacks.ScanNearbyWifiDevicesCb;
import com.galvoza.magic.common.callbacks.ThingStateChangeCb;
import com.galvoza.magic.common.callbacks.UpdateThingNameCb;
import com.galvoza.magic.common.callbacks.WifiModeBindTaskCb;
import com.galvoza.magic.common.callbacks.WifiModeConnectTaskCb;
import com.galvoza.magic.common.callbacks.ble.BLEConfigureWifiTaskCb;
import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb;
import com.galvoza.magic.common.callbacks.ble.DeviceWifiScanCb;
import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb;
import com.galvoza.magic.common.model.GalvoZaDeviceState;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.core.communication.callbacks.DeviceStateCallback;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.DeviceStatus;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.services.DeviceOnboardingManager;
import com.galvoza.magic.models.UCPurifierState;

import org.json.JSONObject;

/**
 *  The use of this module is to onboard devices in Wi-Fi mode (AP mode) or over BLE,
 *  bind them to the user and update their state.
 */

public class ThingService {

    private final DeviceOnboardingManager deviceService;

    private static ThingService instance;

    /**
     * Private constructor; instances come only from init().
     */
    private ThingService(Application app) {
        deviceService = new DeviceOnboardingManager(app);  // onboarding functions inside
    }

    /**
     * Null until init(). MagicSDK calls init() while it is being constructed.
     */
    public static ThingService getInstance() {
        return instance;
    }

    /**
     * Creates the singleton on the first call only. The app passed to later calls is ignored.
     */
    public static ThingService init(Application app) {
        if (null == instance) instance = new ThingService(app);
        return instance;
    }

    /**
     * <p>Scans for nearby open Wi-Fi networks of devices.
     * @param callback ScanNearbyWifiDevicesCb
     */
    public void scanForNearbyWifiDevices(@NonNull final ScanNearbyWifiDevicesCb callback) {
        // The adapter filters the raw scan down to device networks before the caller sees any
        // result.
        deviceService.scanWifiNetworks(new ScanCallbackAdapter(callback));
    }

    /**
     * Starts the connection with the device via AP mode
     * @param udid UDID[String] of the device to be configured
     * @param ssid Home wi-fi network SSID[String]
     * @param password Home wi-fi network password [String]
     * @param callback WifiModeConnectTaskCb
     */
    public void configureWifi(@NonNull final String udid, @NonNull final String ssid, @NonNull final String password, int networkType,
                              @NonNull final WifiModeConnectTaskCb callback) {
        // The adapter passes only onError(code) and onSuccess() to the caller. networkType goes
        // through unchanged.
        deviceService.startApConnection(udid, ssid, password, networkType, new ConnectCallbackAdapter(callback));
    }

    /**
     * Binds the device to the User's account.
     * @param udid UDID[String] of the device
     * @param callback WifiModeBindTaskCb
     */
    public void bindDeviceWithUser(@NonNull final String udid, int thingType, @NonNull final WifiModeBindTaskCb callback) {
        // The argument order differs from this method's own: thingType comes first and udid last.
        deviceService.verifyAndBindDevice(thingType, new BindCallbackAdapter(callback), udid);
    }

    /**
     * This api is to update the state of the device.
     * For example turning on or off the device.
     * @param udid UDID[String] of the device to be updated
     * @param newStateJson STATE[JSONObject] that need to be applied to device.
     */
    public void updateState(final String udid, final JSONObject newStateJson) {
        // No callback is given, so no outcome comes back from this call.
        deviceService.sendDeviceUpdate(udid, newStateJson);
    }

    /**
     * When the user wants to update the name of the device.
     * @param udid UDID[String] of the device
     * @param mac MAC Address[String] of the device
     * @param newName New name of the device[String]
     * @param callback UpdateThingNameCb
     */
    public void updateName(@NonNull final String udid, @Nullable final String mac, @NonNull final String newName,
                           @Nullable final UpdateThingNameCb callback) {
        // callback may be null; the adapter then drops both outcomes.
        deviceService.updateThingName(udid, mac, newName, new UpdateNameCallbackAdapter(callback));
    }

    /**
     * To set up communication with the devices.
     */
    public void setupCommunication() {
        // Called at SDK start when a user is already logged in, and again after each successful
        // login.
        deviceService.initMqttBroker();
    }

    /**
     * Adds a listener to device state and connection changes.
     * @param listener ThingStateChangeCb
     */
    public void registerStateChangeListener(@NonNull final String udid,
                                            @NonNull final ThingStateChangeCb listener) {
        // The listener is wrapped so raw DeviceStatus reports reach the caller as public state
        // objects.
        deviceService.registerStateListener(udid,
                new DeviceStateCallback() {

                    @Override
                    public void onDeviceData(String deviceUdid, DeviceStatus status) {
                        // The stored thing is looked up on every report, so conversion follows the
                        // type stored at that moment.
                        SmartThing smartThing = AppStorage.getSmartThing(deviceService.getContext(), deviceUdid);
                        // type 24 devices report a purifier state
                        if (smartThing.getType() == 24) {
                            // The purifier state also needs the stored config JSON, not just the
                            // reported status.
                            listener.onStateReported(deviceUdid, new UCPurifierState(status, smartThing.getConfigJson()));
                        } else {
                            listener.onStateReported(deviceUdid, new GalvoZaDeviceState(status));
                        }
                    }

                    @Override
                    public void onDeviceConnectionStateChanged(String udid, boolean connState, long ts) {
                        // Connection changes are forwarded unchanged, timestamp included.
                        listener.onDeviceConnectionStateChanged(udid, connState, ts);
                    }
                });
    }

    /**
     * Removes the listener if it is no longer required
     * @param udid UDID [String]
     */
    public void unregisterStateChangeListener(@NonNull final String udid) {
        // Removal is keyed by udid only.
        deviceService.removeStateListener(udid);
    }

    /**
     * To request the latest state of the device.
     * @param udid UDID[String] of the device
     * @param callback RequestDeviceStateCb
     */
    public void requestDeviceState(@NonNull final String udid, @NonNull final RequestDeviceStateCb callback) {
        // The callback hears only success or an int error code.
        deviceService.requestMqttState(udid, new StateCallbackAdapter(callback));
    }

    /**
     * Resets the device.
     * @param udid UDID[String] of the device
     * @param callback ResetThingCb
     */
    public void resetThing(final String udid, @NonNull final ResetThingCb callback) {
        deviceService.resetThing(udid, new ResetCallbackAdapter(callback));
    }

    /**
     * To start OTA update on devices.
     * @param udid UDID[String] of the device to be updated
     * @param callback RunOTAUpdateCb
     */
    public void runDeviceOTAUpdate(final String udid, RunOTAUpdateCb callback) {
        // callback carries no annotation, but OtaCallbackAdapter calls it without a null check, so
        // it must not be null.
        deviceService.checkOtaUpdate(udid, new OtaCallbackAdapter(callback));
    }

    // shuts down the communication with the devices
    public void terminate() {
        // Called from MagicSDK.destroy().
        deviceService.shutdown();
    }

    /**
     * Scans for nearby BLE devices.
     * @param bleCallback ScanNearbyBLEDevicesCb
     */
    public void scanForNearbyBLEDevices(@NonNull final ScanNearbyBLEDevicesCb bleCallback) {
        // The BLE calls below pass the caller's callback straight through, with no adapter.
        deviceService.scanNearbyBleDevices(bleCallback);
    }

    /**
     * Provisioning is the process of giving basic Wi-Fi information to the device over BLE.
     * @param udid UDID[String] of the device
     * @param ssid SSID[String] of the Wi-Fi where this device needs to be connected
     * @param password Wi-Fi password[String]
     * @param wifiScanCb BLEConfigureWifiTaskCb
     */
    public void configureWifi(@NonNull final String udid, @NonNull final String ssid, @NonNull final String password,
                              @NonNull final BLEConfigureWifiTaskCb wifiScanCb) {
        // This overload takes no networkType and a BLE callback type; the other configureWifi
        // works over AP mode.
        deviceService.configureWifiOverBle(udid, ssid, password, wifiScanCb);
    }

    /**
     * Binds a BLE device to the user's account.
     * @param device ScannedBLEDevice
     * @param callback BLEDeviceBindTaskCb
     */
    public void bindBLEDeviceWithUser(@NonNull final ScannedBLEDevice device, @NonNull final BLEDeviceBindTaskCb callback) {
        deviceService.bindBleDevice(device, callback);
    }

    /**
     * Starts a Wi-Fi scan on the BLE connected device.
     */
    public void requestDeviceWifiScan(@NonNull final String deviceAddress, @NonNull final DeviceWifiScanCb wifiScanCb) {
        deviceService.scanDeviceWifi(deviceAddress, wifiScanCb);
    }

    public void onboardViaQuickConnect(@NonNull final String ssid, @NonNull final String password,
                                       @NonNull final QuickConnectTaskCb onboardQuickConnectCb) {
        // The adapter turns the found SmartThing list into GalvoZaDevice objects.
        deviceService.scanAndConnectDevice(ssid, password, new QuickConnectCallbackAdapter(onboardQuickConnectCb));
    }


}
