/*
 * Manages the lifecycle of smart devices: onboarding them onto Wi-Fi through a soft access point,
 * a provisioning broadcast or BLE, then sending them settings and tracking their state. Setup
 * calls first check the location permission, location services and Wi-Fi, then scan for networks
 * and hand the matching scan results to a connector, reporting each failure as a negative code.
 * Settings updates go over the local WLAN when a fresh address is cached, otherwise over MQTT when
 * the broker is connected, otherwise over cloud HTTP. State from the cloud, MQTT and WLAN is
 * merged into database rows and passed to at most one listener per device. initMqttBroker must
 * create the MQTT client before registerStateListener, requestMqttState or shutdown is called.
 */
package com.galvoza.magic.core.services;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.common.callbacks.WifiModeBindingTaskListener;
import com.galvoza.magic.common.callbacks.ble.BLEConfigureWifiTaskCb;
import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb;
import com.galvoza.magic.common.callbacks.ble.DeviceWifiScanCb;
import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.core.communication.accesspoint.ApConnector;
import com.galvoza.magic.core.communication.selsaria.SelsariaManager2;
import com.galvoza.magic.core.communication.callbacks.CodeOutcomeCallback;
import com.galvoza.magic.core.communication.callbacks.CodeStatusCallback;
import com.galvoza.magic.core.communication.callbacks.DeviceStateCallback;
import com.galvoza.magic.core.communication.callbacks.StringOutcomeCallback;
import com.galvoza.magic.core.communication.callbacks.StringStatusCallback;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.communication.http.SessionRequest;
import com.galvoza.magic.core.communication.http.OtaPollHandler;
import com.galvoza.magic.core.communication.mqtt.ConnectionState;
import com.galvoza.magic.core.communication.mqtt.DataListener;
import com.galvoza.magic.core.communication.mqtt.IotMqttClient;
import com.galvoza.magic.core.communication.mqtt.MqttEventListener;
import com.galvoza.magic.core.communication.mqtt.PresenceListener;
import com.galvoza.magic.core.communication.wlan.MessageCallback;
import com.galvoza.magic.core.communication.wlan.WlanClient;
import com.galvoza.magic.core.db.AppDatabase;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.DeviceStatus;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.DeviceProvisioner;
import com.galvoza.magic.core.onboarding.EspTouchListener;
import com.galvoza.magic.core.onboarding.ScanResultListener;
import com.galvoza.magic.core.onboarding.WifiScanReceiver;
import com.galvoza.magic.core.onboarding.ap.ApBindingTask;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the data, broker event, presence and WLAN message listener for its own clients. The MQTT
 * listeners are attached in initMqttBroker and the WLAN callback in the constructor. All state
 * maps are plain HashMaps, so they are not synchronized.
 */
public final class DeviceOnboardingManager implements DataListener, MqttEventListener, PresenceListener, MessageCallback {
    public static final int STATUS_OK = 0;
    private static final String TAG = "u";

    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    /**
     * Can be null when the service is missing; isLocationEnabled then reports location as off.
     */
    @Nullable private final LocationManager locationManager;
    private final SelsariaManager2 selsariaClient;
    private final WlanClient wlanClient;
    /**
     * One callback per device udid; registerStateListener keeps the first one and ignores later
     * registrations for the same udid.
     */
    @NonNull private final HashMap<String, DeviceStateCallback> stateListeners;
    /**
     * Last query time per udid, in the same millisecond clock as TrueTimeManager; requestMqttState
     * only reads it.
     */
    @NonNull private final HashMap<String, Long> lastQueryTimes;
    /**
     * Holds only the provisioner started by connectWithScanResults, so shutdown can cancel it. The
     * access point connector in connectToDeviceAp is a local variable and is not stored here.
     */
    private DeviceProvisioner apConnector;
    private final Application application;
    /**
     * Null until initMqttBroker finds a usable broker payload. Methods that use it directly depend
     * on that call having succeeded.
     */
    private IotMqttClient mqttClient;
    private WifiScanReceiver wifiScanner;
    /**
     * Set while a Wi-Fi scan this manager started is pending, so a second scan request returns
     * without doing anything. clearScanning resets it from outside the instance.
     */
    private boolean scanning;

    /**
     * Looks up the system services and creates the BLE and WLAN clients and the scan receiver. It
     * registers itself as the WLAN message callback, but it does not create the MQTT client.
     */
    public DeviceOnboardingManager(Application appContext) {
        this.application = appContext;
        connectivityManager = (ConnectivityManager) this.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) this.application.getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) this.application.getSystemService(Context.LOCATION_SERVICE);
        selsariaClient = new SelsariaManager2(appContext);
        wlanClient = new WlanClient(appContext);
        wlanClient.setCallback(this);
        stateListeners = new HashMap<>();
        lastQueryTimes = new HashMap<>();
        wifiScanner = new WifiScanReceiver(appContext);
    }

    /**
     * This and the other static helpers take the manager as an argument and expose its private
     * members or methods to other classes, with no checks of their own.
     */
    public static WlanClient getWlanClient(DeviceOnboardingManager manager) {
        return manager.wlanClient;
    }

    /**
     * Forwards stored scan results to the private access point connection path.
     */
    public static void handleApScanResults(DeviceOnboardingManager manager, String ssid, String password,
                                           List<ScanResult> scanPeers, String thingUdid, int onboardingVersion,
                                           ApResultCallback apResultCb) {
        manager.connectToDeviceAp(ssid, password, scanPeers, thingUdid, onboardingVersion, apResultCb);
    }

    public static SelsariaManager2 getSelsariaClient(DeviceOnboardingManager manager) {
        return manager.selsariaClient;
    }

    /**
     * Only clears the flag; it does not unregister the scan receiver.
     */
    public static void clearScanning(DeviceOnboardingManager manager) {
        manager.scanning = false;
    }

    public static WifiScanReceiver getWifiScanner(DeviceOnboardingManager manager) {
        return manager.wifiScanner;
    }

    public static HashMap<String, Long> getLastQueryTimes(DeviceOnboardingManager manager) {
        return manager.lastQueryTimes;
    }

    public static Application getApplication(DeviceOnboardingManager manager) {
        return manager.application;
    }

    /**
     * Forwards scan results to the provisioning path, which also checks signal strength.
     */
    public static void handleEspTouchScanResults(DeviceOnboardingManager manager, String ssid, String uuid,
                                                 EspTouchListener listener, List<ScanResult> scanPeers) {
        manager.connectWithScanResults(ssid, uuid, listener, scanPeers);
    }

    /**
     * Asks the cloud to verify the udid taken from the device SSID. On success the response body
     * starts the binding task; on any HTTP error the listener gets -5.
     */
    private void verifyScannedDeviceCloud(final int onboardingVersion, final WifiModeBindingTaskListener taskCb, String ssidUdid) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application);
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/verifyScanned"), "1", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        startBinding(onboardingVersion, taskCb, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onVerifyError(taskCb, error);
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("udid", ssidUdid);
        request.setParams(params);
        // Volley policy: a 30 second timeout, no retries and no backoff, so a slow server gives
        // one failure and no duplicate request.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    /**
     * On API 28 and later a single system check is used. Older releases count location as on when
     * either the GPS or the network provider is on.
     */
    public boolean isLocationEnabled() {
        if (locationManager == null)
            return false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
    }

    /**
     * Cancels any pending provisioner, then stops the MQTT, WLAN and scan components. The MQTT
     * client must already exist.
     */
    public void shutdown() {
        if (apConnector != null)
            apConnector.cancel();
        mqttClient.disconnect();
        wlanClient.stop();
        wifiScanner.unregister();
    }

    /**
     * BLE scanning needs the fine location permission and location services turned on. Each
     * missing condition reports its own SelsariaError.
     */
    public void scanNearbyBleDevices(@NonNull final ScanNearbyBLEDevicesCb cb) {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled()) {
                // Any scan in progress is stopped before a new one starts; results reach cb
                // through the BleScanCallback wrapper.
                selsariaClient.stopScan();
                selsariaClient.scanDevices(new BleScanCallback(cb));
            } else {
                cb.onError(SelsariaError.LOCATION_SHARING_IS_DISABLED);
            }
        } else {
            cb.onError(SelsariaError.LOCATION_PERMISSION_MISSING);
        }
    }

    /**
     * Parses the verify response into a SmartThing and starts an ApBindingTask for it.
     * ApBindingCallback carries the task, the caller's listener and the thing, so the outcome can
     * be reported back.
     */
    private void startBinding(final int onboardingVersion, final WifiModeBindingTaskListener callback, String response) {
        try {
            JSONObject thingJson = new JSONObject(response);
            final SmartThing thing = new SmartThing(thingJson);
            ApBindingTask bindingTask = new ApBindingTask(application, thing);
            bindingTask.start(onboardingVersion, new ApBindingCallback(this, bindingTask, callback, thing));
        } catch (JSONException e) {
            Logger.error(TAG, e);
            // A malformed response gives the same -5 as a failed HTTP verify, so the caller cannot
            // tell the two apart.
            callback.onError(-5);
        }
    }

    private static void onVerifyError(WifiModeBindingTaskListener callback, VolleyError error) {
        Logger.error(TAG, "Unable to verify device to error = " + error.toString());
        callback.onError(-5);
    }

    /**
     * Cloud fallback for settings. It sends a raw JSON body holding the udid and the settings
     * object, and the result is only logged.
     */
    private void sendSettingsUpdate(String uuid, @NonNull JSONObject settingsJson) {
        final String thingUdid = uuid;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application.getApplicationContext());
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/updateSettings"), "0", sessionId,
                DeviceOnboardingManager::onCloudUpdateSuccess,
                DeviceOnboardingManager::onCloudUpdateError);
        JSONObject body = new JSONObject();
        try {
            body.put("udid", thingUdid);
            body.put("settings", settingsJson);
        } catch (JSONException e) {
            Logger.error("a", e);
            // If the body cannot be built, nothing is queued and no error reaches the caller.
            return;
        }
        request.setRawBody(body.toString());
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    /**
     * Looks for the device's access point among the scan results by comparing the SSID without
     * regard to case. It needs a BSSID and at least one 2.4 GHz match before it connects with the
     * stored SmartThing.
     */
    private void connectToDeviceAp(String ssid, String password,
                                        List<ScanResult> scanPeers,
                                        String thingUdid, int onboardingVersion,
                                        ApResultCallback apResultCb) {
        if (scanPeers != null && !scanPeers.isEmpty()) {
            boolean found = false;
            boolean is5Ghz = false;
            boolean is24Ghz = false;
            // When several results match, the BSSID from the last match in the list is used.
            String bssid = "";
            for (ScanResult result : scanPeers) {
                String peerSsid = result.SSID;
                if (peerSsid.equalsIgnoreCase(ssid)) {
                    found = true;
                    bssid = result.BSSID;
                    // Frequencies below 2500 MHz are in the 2.4 GHz band. For example, 2437 gives
                    // channel (2437 - 2407) / 5 = 6 in the log, while 5180 only sets the 5 GHz
                    // flag.
                    if (result.frequency < 2500) {
                        is24Ghz = true;
                        Logger.debug(TAG, "Channel = " + ((result.frequency - 2407) / 5));
                    } else {
                        is5Ghz = true;
                    }
                }
            }
            // No match, or a match whose BSSID is blank, gives -6.
            if (!found || bssid.trim().isEmpty()) {
                apResultCb.onError(-6);
            } else if (is5Ghz && !is24Ghz) {
                apResultCb.onError(-7);
            } else {
                // The device must already be stored locally under thingUdid, otherwise -8 is
                // returned.
                SmartThing curr = AppStorage.getSmartThing(application, thingUdid);
                if (null == curr) {
                    apResultCb.onError(-8);
                } else {
                    // The ApConnectCallback receives the connector, the thing and the SSID so it
                    // can act on the connect result.
                    ApConnector apConnector = new ApConnector(application, curr);
                    ApConnectCallback cb = new ApConnectCallback(this,  apConnector, curr, ssid, apResultCb);
                    apConnector.connect(ssid, password, onboardingVersion, cb);
                }
            }
        } else {
            apResultCb.onError(-5);
        }
    }

    /**
     * The stored value is Base64 text holding three fields separated by "::". For example,
     * decoding to "h::u::p" gives host "h", username "u" and password "p".
     */
    public void initMqttBroker() {
        String mi = AppStorage.getMi(application.getApplicationContext());
        String mqttPayload = null;
        if (mi != null && !mi.isEmpty()) {
            // An empty or missing stored value skips decoding and only logs a warning.
            byte[] data = Base64.decode(mi, Base64.DEFAULT);
            mqttPayload = new String(data, StandardCharsets.UTF_8);
        }

        if (mqttPayload == null || mqttPayload.isEmpty()) {
            Logger.warn(TAG, "Missing information. Unable to init broker");
        } else {
            // The payload must hold at least three "::" fields, or indexing the split array
            // throws.
            String host = mqttPayload.split("::")[0];
            String username = mqttPayload.split("::")[1];
            String password = mqttPayload.split("::")[2];

            // The client is created once and uses the session id as its MQTT client id. Later
            // calls keep the first client even if the stored payload changes.
            if (mqttClient == null) {
                String clientId = AppStorage.getSessionId(application);
                mqttClient = new IotMqttClient(host, username, password, clientId);
                mqttClient.setDataListener(this);
                mqttClient.setStatusListener(this);
                mqttClient.setPresenceListener(this);
            }
        }

        // The WLAN client is started even when no broker could be set up.
        wlanClient.start2();
    }

    private static void onCloudUpdateSuccess(String s) {
        Logger.debug(TAG, "Update sent successfully via Cloud");
    }

    private static void onCloudUpdateError(VolleyError volleyError) {
        Logger.error(TAG, "Error in updating thing = " + volleyError);
    }

    /**
     * Returns a cached LAN address only when the device supports local control, the phone is on
     * the device's Wi-Fi network, and the cached entry is recent.
     */
    public String getLocalIpAddress(@NonNull SmartThing thing) {
        // Local network control needs protocol version 4 or newer
        if (Integer.parseInt(thing.fLibVersion) < 4)
            return null;

        if (wlanClient == null) {
            return null;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Android reports the SSID wrapped in double quotes, so they are removed before the
        // comparison, which ignores case.
        String connected = wifiInfo.getSSID().replace("\"", "");
        if (!connected.equalsIgnoreCase(thing.getWifiSsid())) {
            return null;
        }

        String udid = thing.getUdid();
        JSONObject thingIps = AppStorage.getThingIps(application);
        JSONObject found = null;
        try {
            // getJSONObject throws when the udid has no entry, which leaves found as null.
            found = thingIps.getJSONObject(udid);
        } catch (JSONException e) {
            // no cached address for this device
        }

        if (found != null) {
            String ip = found.optString("ip", "");
            long currentTS = TrueTimeManager.getInstance().getNowMillis();
            long ts = found.optLong("ts", 0);
            // The current time in milliseconds is turned into seconds and compared with the stored
            // second-based timestamp. For example, now 125000 ms is 125 s; with ts 118 the delta
            // is 7 and the IP is returned, but with ts 100 the delta is 25 and null is returned.
            long delta = currentTS / 1000 - ts;
            if (!ip.isEmpty() && delta <= 10) {
                return ip;
            }
        }
        return null;
    }

    /**
     * Stamps the settings and sends them by the first route that works: local WLAN, then MQTT
     * shadow, then cloud HTTP. Exactly one route is used for each call.
     */
    public void sendDeviceUpdate(String uuid, JSONObject settings) {
        SmartThing thing = AppStorage.getSmartThing(application, uuid);
        try {
            long currentTS = TrueTimeManager.getInstance().getNowMillis();
            // This writes "ts" into the caller's JSONObject itself. If the stamp fails, nothing is
            // sent.
            settings.put("ts", currentTS);
        } catch (JSONException e) {
            Logger.error(TAG, e);
            return;
        }
        // parseInt throws on a non-numeric library version, and a null thing fails here.
        if (wlanClient != null && Integer.parseInt(thing.fLibVersion) >= 4) {
            String ip = getLocalIpAddress(thing);
            if (ip != null) {
                wlanClient.sendDesired(ip, thing.getUdid(), thing.getUat(), settings,
                        thing.password);
                return;
            }
        }

        // The MQTT shadow is used only while the broker reports Connected; any other state falls
        // through to HTTP.
        if (mqttClient != null && mqttClient.getConnectionState() == ConnectionState.Connected) {
            String udid = thing.getUdid();
            mqttClient.updateShadow(udid, settings);
        } else {
            // This path has no callback, so the caller learns nothing about success or failure.
            sendSettingsUpdate(thing.getUdid(), settings);
        }
    }

    /**
     * Checks the scan like connectToDeviceAp and also needs a usable signal, then starts a
     * DeviceProvisioner with the matched BSSID.
     */
    private void connectWithScanResults(String ssid, String uuid,
                                        EspTouchListener listener,
                                        List<ScanResult> scanPeers) {
        if (scanPeers != null && !scanPeers.isEmpty()) {
            boolean found = false;
            boolean is5Ghz = false;
            boolean is24Ghz = false;
            String bssid = "";
            // The starting value of -90 stays in place unless a 2.4 GHz match sets a real level.
            // Only 2.4 GHz matches update it, and the last one in the list wins.
            int rssi = -90;
            for (ScanResult result : scanPeers) {
                String peerSsid = result.SSID;
                if (peerSsid.equalsIgnoreCase(ssid)) {
                    found = true;
                    bssid = result.BSSID;
                    if (result.frequency < 2500) {
                        is24Ghz = true;
                        Logger.debug(TAG, "Channel = " + ((result.frequency - 2407) / 5));
                        rssi = result.level;
                        Logger.debug(TAG, "RSSI = " + rssi);
                    } else {
                        is5Ghz = true;
                    }
                }
            }
            if (!found || bssid.trim().isEmpty()) {
                listener.onError(-6);
            } else if (is5Ghz && !is24Ghz) {
                listener.onError(-7);
            } else if (rssi < -85) {
                listener.onError(-9);
            } else {
                // The provisioner is kept in the field so that shutdown can cancel it;
                // DeviceFoundCallback reports to the listener.
                apConnector = new DeviceProvisioner(
                        application.getApplicationContext(),
                        ssid, uuid, bssid, new DeviceFoundCallback(this, listener));
                apConnector.start();
            }
        } else {
            listener.onError(-5);
        }
    }

    /**
     * Only drops the callback; the MQTT subscriptions made at registration stay in place.
     */
    public void removeStateListener(String uuid) {
        stateListeners.remove(uuid);
    }

    /**
     * Devices not stored locally are skipped without a request.
     */
    private void fetchDeviceState(final String thingUdid) {
        SmartThing smartThing = AppStorage.getSmartThing(application, thingUdid);
        if (null == smartThing)
            return;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application.getApplicationContext());
        // The udid goes into the URL query string instead of request params. Errors are only
        // logged.
        SessionRequest request = SessionRequest.create(0,
                ApiClient.cloudUrl("/app/things/getState?udid=") + thingUdid, "1", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onStateResponse(thingUdid, response);
                    }
                },
                DeviceOnboardingManager::logVolleyError);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    /**
     * Updates the connection state when the response has a "connection" object, then stores the
     * whole status and passes it to the listener with the method "cloud".
     */
    private void onStateResponse(@NonNull String thingUdid, String response) {
        try {
            JSONObject thingJson = new JSONObject(response);
            final JSONObject connection = thingJson.optJSONObject("connection");
            final JSONObject state = thingJson.optJSONObject("state");
            if (connection != null) {
                // A missing "connected" key counts as connected, and a missing "ts" counts as 0.
                boolean isConnected = connection.optBoolean("connected", true);
                long ts = connection.optLong("ts", 0);
                if (isConnected)
                    markDeviceConnected(thingUdid, ts);
                else
                    setConnectionState(thingUdid, false, ts);
            }
            // Either object may be null here when the response lacks it.
            DeviceStatus deviceStatus = new DeviceStatus(thingUdid, state, connection);
            notifyDeviceState(thingUdid, deviceStatus, "cloud");
        } catch (JSONException e) {
            Logger.error(TAG, e);
        }
    }

    private static void logVolleyError(VolleyError error) {
        Logger.error(TAG, error);
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    /**
     * Verifies the BLE device with the cloud by its MAC address. On success it connects over BLE
     * with a BleConnectCallback that carries the device, the caller's callback and the parsed
     * thing.
     */
    public void bindBleDevice(@NonNull ScannedBLEDevice scannedDevice, @NonNull BLEDeviceBindTaskCb cb) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application);
        final String macId = scannedDevice.getMacAddress();
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/verifyScannedBLE"), "1", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onBleBindResponse(scannedDevice, cb, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onBleBindError(cb, error);
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("mac_id", macId);
        request.setParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    private void onBleBindResponse(ScannedBLEDevice scannedDevice, BLEDeviceBindTaskCb cb, String response) {
        try {
            JSONObject thingJson = new JSONObject(response);
            final SmartThing thing = new SmartThing(thingJson);
            this.selsariaClient.connect(scannedDevice.getDevice(),
                    new BleConnectCallback(this, scannedDevice, cb, thing));
        } catch (JSONException e) {
            Logger.error(TAG, e);
            // A malformed body and an HTTP error both give UNKNOWN_DEVICE.
            cb.onError(SelsariaError.UNKNOWN_DEVICE);
        }
    }

    private static void onBleBindError(BLEDeviceBindTaskCb cb, VolleyError error) {
        Logger.error(TAG, "Unable to verify device to error = " + error.toString());
        cb.onError(SelsariaError.UNKNOWN_DEVICE);
    }

    /**
     * Reaches the stored device over an existing BLE link and runs a Wi-Fi scan task on it. The
     * udid must be stored, or the lookup of hardwareId fails.
     */
    public void scanDeviceWifi(String thingUdid, DeviceWifiScanCb cb) {
        SmartThing thing = AppStorage.getSmartThing(application, thingUdid);

        // Colons are removed from the hardware id before the lookup, so "AA:BB:CC" is searched as
        // "AABBCC".
        BluetoothDevice found = this.selsariaClient.findConnectedDevice(thing.hardwareId.replace(":", ""));
        if (found == null) {
            cb.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
            return;
        }
        WifiScanTask wifiScanTask = new WifiScanTask(this, found, thing, cb);
        wifiScanTask.setCancelled(true);
        // run() is called directly, not handed to an executor.
        wifiScanTask.run();
    }

    /**
     * Same lookup as scanDeviceWifi, then runs a task that sends the Wi-Fi credentials over BLE.
     */
    public void configureWifiOverBle(String thingUdid, String wifiSSID, String wifiPass, BLEConfigureWifiTaskCb cb) {
        SmartThing thing = AppStorage.getSmartThing(application, thingUdid);
        BluetoothDevice found = this.selsariaClient.findConnectedDevice(thing.hardwareId.replace(":", ""));
        if (found == null) {
            cb.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
            return;
        }
        ConfigureWifiTask configureWifiTask = new ConfigureWifiTask(this, found, wifiSSID, wifiPass, thing, cb);
        configureWifiTask.setCancelled(true);
        configureWifiTask.run();
    }

    /**
     * Checks run in this order: scan already pending (silent return), fine location permission
     * (-2), location services (-3), Wi-Fi enabled (-4).
     */
    public void scanWifiNetworks(final ScanResultListener cb) {
        if (scanning)
            return;
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled()) {
                cb.onError(-3);
                return;
            }
            if (!wifiManager.isWifiEnabled()) {
                cb.onError(-4);
                return;
            }
            scanning = true;
            // The receiver is registered before startScan so that a quick completion broadcast is
            // not missed.
            wifiScanner.register(new ScanSuccessCallback(this, cb));
            boolean started = wifiManager.startScan();
            // When startScan refuses, the flag and receiver are reset so that later scans can run.
            if (!started) {
                scanning = false;
                wifiScanner.unregister();
                // On API 26 and later the cached results from the last system scan are returned as
                // a success. A SecurityException gives -1, and older releases give -5.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    try {
                        cb.onScanSuccess(wifiManager.getScanResults());
                    } catch (SecurityException e) {
                        cb.onError(-1);
                    }
                } else {
                    cb.onError(-5);
                }
            }
        } else {
            cb.onError(-2);
        }
    }

    /**
     * Checks the input, Wi-Fi, permissions and location, then verifies the device with the cloud
     * and binds it. Errors: empty input 0, Wi-Fi off -4, no fine location -2, location off -3, no
     * Wi-Fi state permission -1.
     */
    public void verifyAndBindDevice(final int onboardingVersion, final WifiModeBindingTaskListener taskCb, String ssidUuid) {
        if (ssidUuid.isEmpty()) {
            taskCb.onError(0);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            taskCb.onError(-4);
            return;
        }
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled()) {
                taskCb.onError(-3);
                return;
            }
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_WIFI_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                String uuid;
                // The udid is the third dash-separated field. For example, "x-y-z" gives "z",
                // while "x-y" throws; that exception is caught and reported as -5.
                String[] parts = ssidUuid.split("-");
                try {
                    uuid = parts[2];
                    verifyScannedDeviceCloud(onboardingVersion, taskCb, uuid);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(TAG, "Invalid device SSID was passed = " + ssidUuid);
                    taskCb.onError(-5);
                }

            } else {
                taskCb.onError(-1);
            }
        } else {
            taskCb.onError(-2);
        }
    }

    /**
     * Stores a connection update for the device unless the stored status is newer, then tells the
     * device's listener.
     */
    public void setConnectionState(String thingUdid, boolean isConnected, long timestamp) {
        AppDatabase db = AppDatabase.getInstance(application);
        DeviceStatus ds = db.thingStateDao().findByUdid(thingUdid);
        if (ds == null) {
            try {
                ds = new DeviceStatus(thingUdid, new JSONObject(), new JSONObject());
            } catch (JSONException e) {
                Logger.warn(TAG, e);
                return;
            }
        }
        // Updates older than the stored status are dropped, and equal timestamps are applied. For
        // example, with 200 stored, 150 is dropped and 200 is applied.
        if (ds.getStatusTimestamp() > timestamp) {
            Logger.info("Older connection state received for udid = " + thingUdid);
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("connected", false);
            data.put("ts", timestamp);
            // The flag read back here is the false that was just put in, and the timestamp is
            // stored as a string.
            ds.connected = data.optBoolean("connected", true);
            ds.statusTimestamp = String.valueOf(data.optLong("ts", 0));
        } catch (JSONException e) {
            Logger.warn(TAG, e);
        }

        // Explicitly check if peer is reachable even though backend not updated

        SmartThing smartThing = AppStorage.getSmartThing(application, thingUdid);
        // A fresh cached LAN address marks the device connected even when the incoming update says
        // it is disconnected.
        if (!isConnected) {
            String ip = getLocalIpAddress(smartThing);
            if (null != ip) {
                ds.connected = true;
            }
        }

        db.thingStateDao().insert(ds);

        // The listener gets the final flag, including the LAN override.
        DeviceStateCallback listener = stateListeners.get(thingUdid);
        if (null != listener) {
            listener.onDeviceConnectionStateChanged(thingUdid, ds.connected, timestamp);
        }
    }

    /**
     * Same stale check as setConnectionState, but it stores connected as true.
     */
    public void markDeviceConnected(String thingUdid, long timestamp) {
        AppDatabase db = AppDatabase.getInstance(application);
        DeviceStatus ds = db.thingStateDao().findByUdid(thingUdid);
        if (ds == null) {
            try {
                ds = new DeviceStatus(thingUdid, new JSONObject(), new JSONObject());
            } catch (JSONException e) {
                Logger.warn(TAG, e);
                return;
            }
        }
        if (ds.getStatusTimestamp() > timestamp) {
            Logger.info("Older connection state received for udid = " + thingUdid);
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("connected", true);
            data.put("ts", timestamp);
            ds.connected = data.optBoolean("connected", true);
            ds.statusTimestamp = String.valueOf(data.optLong("ts", 0));
            // The row is written only if building the JSON succeeds, but the listener below is
            // told either way.
            db.thingStateDao().insert(ds);
        } catch (JSONException e) {
            Logger.warn(TAG, e);
        }

        // The listener is always given true, not the value read from the row.
        DeviceStateCallback listener = stateListeners.get(thingUdid);
        if (null != listener) {
            listener.onDeviceConnectionStateChanged(thingUdid, true, timestamp);
        }
    }

    /**
     * Stores the status as given, then, for "wifi_direct" only, marks the in-memory copy connected
     * before the listener sees it. The stored row keeps the earlier flag.
     */
    public void notifyDeviceState(String thingUdid, DeviceStatus state, String method) {
        AppDatabase db = AppDatabase.getInstance(application);
        db.thingStateDao().insert(state);

        // Matching ignores case.
        if (method.equalsIgnoreCase("wifi_direct")) {
            state.connected = true;
        }
        DeviceStateCallback listener = stateListeners.get(thingUdid);
        if (listener != null)
            listener.onDeviceData(thingUdid, state);
    }

    /**
     * Starts a scan, then joins the device's access point using the scan results. Errors: empty
     * SSID or password 0, Wi-Fi off -4, no fine location -2, location off -3, no Wi-Fi state
     * permission -1.
     */
    public void startApConnection(String uuid, String ssid,
                                  String plainTextPassword,
                                  final int onboardingVersion,
                                  final ApResultCallback apResultCb) {
        if (ssid.isEmpty() || plainTextPassword.isEmpty()) {
            apResultCb.onError(0);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            apResultCb.onError(-4);
            return;
        }
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled()) {
                apResultCb.onError(-3);
                return;
            }
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_WIFI_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                //Start scan and bind
                if (scanning)
                    return;
                // A pending scan makes this call return without a callback; the check comes after
                // the permission checks, so those errors can still be reported.
                scanning = true;
                wifiScanner.register(new ScanAndBindCallback(this, ssid, plainTextPassword, uuid, onboardingVersion, apResultCb));
                // If the system refuses the scan, cached results on API 26 and later go straight
                // to connectToDeviceAp.
                boolean started = wifiManager.startScan();
                if (!started) {
                    scanning = false;
                    wifiScanner.unregister();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        try {
                            List<ScanResult> lastScan = wifiManager.getScanResults();
                            connectToDeviceAp(ssid, plainTextPassword, lastScan, uuid, onboardingVersion, apResultCb);
                        } catch (SecurityException e) {
                            apResultCb.onError(-1);
                        }
                    } else {
                        apResultCb.onError(-5);
                    }
                }
            } else {
                apResultCb.onError(-1);
            }
        } else {
            apResultCb.onError(-2);
        }
    }

    /**
     * Starts a scan, then provisions the device through connectWithScanResults. A pending scan
     * makes it return silently before any checks; otherwise it reports errors in the same order as
     * startApConnection.
     */
    public void scanAndConnectDevice(String ssid, String uuid, EspTouchListener listener) {
        if (scanning)
            return;
        if (ssid.isEmpty() || uuid.isEmpty()) {
            listener.onError(0);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            listener.onError(-4);
            return;
        }
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled()) {
                listener.onError(-3);
                return;
            }
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_WIFI_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                //Start scan and bind
                wifiScanner.register(new ScanAndConfigureCallback(
                        this, ssid, uuid, listener
                ));
                // A refused scan falls back to cached results on API 26 and later, like the other
                // scan paths.
                boolean started = wifiManager.startScan();
                if (!started) {
                    scanning = false;
                    wifiScanner.unregister();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        try {
                            List<ScanResult> lastScan = wifiManager.getScanResults();
                            connectWithScanResults(ssid, uuid, listener, lastScan);
                        } catch (SecurityException e) {
                            listener.onError(-1);
                        }
                    } else {
                        listener.onError(-5);
                    }
                }
            } else {
                listener.onError(-1);
            }
        } else {
            listener.onError(-2);
        }
    }

    /**
     * Sends the new name to the cloud. On success the name is saved locally, either for the whole
     * thing or for one component.
     */
    public void updateThingName(final String thingUdid, String component, String name, final StringOutcomeCallback cb) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application.getApplicationContext());
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/updateName"), "0", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onNameUpdateResponse(thingUdid, component, name, cb, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onNameUpdateError(cb, error);
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("udid", thingUdid);
        params.put("component", component);
        params.put("name", name);
        request.setParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    private void onNameUpdateResponse(String thingUdid, String component, String name, StringOutcomeCallback cb, String response) {
        try {
            SmartThing thing = AppStorage.getSmartThing(this.application.getApplicationContext(), thingUdid);
            // With a component, the name goes into the user config under that key; for example,
            // component "c" and name "n" give {"c":"n"}. An empty or null component renames the
            // thing itself.
            if (component != null && !component.isEmpty()) {
                JSONObject configJson = thing.getUserConfigJson();
                configJson.put(component, name);
            } else {
                thing.setName(name);
            }

            AppStorage.saveSmartThing(this.application.getApplicationContext(), thing);
        } catch (JSONException e) {
            Logger.warn(TAG, e);
        }
        if (cb != null)
            cb.onSuccess();
    }

    private static void onNameUpdateError(StringOutcomeCallback cb, VolleyError error) {
        if (cb != null)
            cb.onError(error.toString());
    }

    /**
     * Asks the cloud to reset the device, then removes its local rows.
     */
    public void resetThing(final String uuid, final StringStatusCallback cb) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application.getApplicationContext());
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/reset"), "0", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onResetResponse(uuid, cb, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onResetError(cb, error);
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("udid", uuid);
        request.setParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    /**
     * Deletes both the stored thing and its state rows for the udid.
     */
    private void onResetResponse(String uuid, StringStatusCallback cb, String response) {
        try {
            Context ctx = this.application.getApplicationContext();
            if (ctx != null) {
                AppDatabase db = AppDatabase.getInstance(ctx);
                db.smartThingDao().deleteByUdid(uuid);
                db.thingStateDao().deleteByUdid(uuid);
            }
        } catch (Exception e) {
            Logger.warn(TAG, e);
        }
        // Success is reported even when the local delete threw, because the exception is only
        // logged.
        if (cb != null)
            cb.onSuccess();
    }

    private static void onResetError(StringStatusCallback cb, VolleyError error) {
        if (cb != null)
            cb.onError(error.toString());
    }

    /**
     * Requests the device state over MQTT. It needs a connected broker (-1) and at least 60
     * seconds since the last recorded query (-2).
     */
    public void requestMqttState(String uuid, final CodeOutcomeCallback cb) {
        if (mqttClient.getConnectionState() != ConnectionState.Connected) {
            cb.onError(-1); return;
        }

        long lastQueryTime = 0;
        // A udid with no entry counts as last queried at time 0, so the first request passes.
        if (lastQueryTimes != null && lastQueryTimes.containsKey(uuid)) {
            lastQueryTime = lastQueryTimes.get(uuid);
        }
        long currentTime = TrueTimeManager.getInstance().getNowMillis();
        long timeSinceLastQuery = currentTime - lastQueryTime;
        // For example, a last query at 100000 ms and now at 130000 ms gives 30000, which is under
        // 60000 and is rejected.
        if (timeSinceLastQuery < 60000) {
            cb.onError(-2);
            return;
        }

        mqttClient.publishControl(uuid, new MqttSubscribeCallback(this, cb, uuid));
    }

    /**
     * Registers the callback, subscribes to the device's state and presence topics, and fetches
     * its current cloud state. onMqttStateChanged repeats the subscriptions after each reconnect.
     */
    public void registerStateListener(final String uuid, DeviceStateCallback stateCallback) {
        if (stateListeners.containsKey(uuid)) {
            Logger.warn(TAG, "State listener already registered"); return;
        }

        stateListeners.put(uuid, stateCallback);
        // Needs the MQTT client that initMqttBroker creates.
        mqttClient.subscribeToStateTopic(uuid); mqttClient.subscribePresence(uuid);
        fetchDeviceState(uuid);
    }

    /**
     * Asks the cloud to start an OTA update and, on success, begins polling its progress.
     */
    public void checkOtaUpdate(final String thingUdid, final CodeStatusCallback cb) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = AppStorage.getSessionId(application.getApplicationContext());
        SessionRequest request = SessionRequest.create(1,
                ApiClient.cloudUrl("/app/things/ota"), "0", sessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        startOtaDownload(cb, thingUdid, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onOtaError(cb, error);
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("udid", thingUdid);
        request.setParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        apiClient.addToQueue(request);
    }

    /**
     * The response body is not read; polling starts on any success.
     */
    private void startOtaDownload(CodeStatusCallback cb, String thingUdid, String response) {
        OtaPollHandler handler = new OtaPollHandler(application.getApplicationContext(), cb, thingUdid);
        handler.start();
    }

    private static void onOtaError(CodeStatusCallback cb, VolleyError error) {
        // Volley raises ClientError for 4xx responses. A JSON body with the code THING_IS_OFFLINE,
        // matched without regard to case, gives -2.
        if (error instanceof ClientError) {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                byte[] data = response.data;
                if (data != null) {
                    String serverResponse = new String(data, StandardCharsets.UTF_8);
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse);
                        String code = jsonObject.getString("code");
                        // Other codes, a missing body or an unparsable body fall through to -3.
                        if (code.equalsIgnoreCase("THING_IS_OFFLINE")) {
                            cb.onError(-2); return;
                        }
                    } catch (JSONException e) {
                        // unparsable body is reported as a general error below
                    }
                }
            }
        }
        cb.onError(-3);
    }

    /**
     * Handles broker status changes: it subscribes again on connect and reconnects after a lost
     * connection.
     */
    public void onMqttStateChanged(ConnectionState status) {
        switch (status) {
            case Connected:
                Logger.debug(TAG, "Connected to broker");
                // Subscriptions are redone for every udid that has a listener, so registrations
                // survive a broker reconnect.
                for (String thingUdid : stateListeners.keySet()) {
                    mqttClient.subscribePresence(thingUdid);
                    mqttClient.subscribeToStateTopic(thingUdid);
                }
                break;
            case ConnectionLost:
                Logger.warn(TAG, "Connection Lost with broker");
                // A reconnect is tried only while the device reports an active, connected network.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    mqttClient.connect();
                }
                break;
            case Connecting:
                Logger.debug(TAG, "Connecting to broker");
                break;
            case Reconnecting:
                Logger.debug(TAG, "Reconnecting");
                break;
            default:
                break;
        }
    }

    /**
     * Merges an incoming state message into the stored row. Settings, data and alerts are replaced
     * only when present, while raw and ts are always overwritten (missing gives "" and "0").
     */
    public void onDeviceDataReceived(@NonNull String thingUdid, @NonNull JSONObject jsonObject) {
        JSONObject tmpObj;
        JSONArray alertArr;
        AppDatabase db = AppDatabase.getInstance(application);
        DeviceStatus ds = db.thingStateDao().findByUdid(thingUdid);
        if (ds == null) {
            try {
                ds = new DeviceStatus(thingUdid, new JSONObject(), new JSONObject());
            } catch (JSONException e) {
                return;
            }
        }
        // optJSONObject returns null for a missing or non-object value, so the old settings are
        // kept.
        tmpObj = jsonObject.optJSONObject("settings");
        if (tmpObj != null) {
            ds.settingsJson = tmpObj.toString();
        }
        tmpObj = jsonObject.optJSONObject("data");
        if (tmpObj != null) {
            ds.dataJson = tmpObj.toString();
        }
        alertArr = jsonObject.optJSONArray("alerts");
        if (alertArr != null) {
            ds.alertsJson = alertArr.toString();
        }
        // Unlike the fields above, raw is cleared when the message lacks it.
        String raw = jsonObject.optString("raw", "");
        ds.raw = raw;
        long timestamp = jsonObject.optLong("ts", 0);
        ds.timestamp = String.valueOf(timestamp);
        db.thingStateDao().insert(ds);

        // Set after the insert, so only the listener's copy is marked connected.
        ds.connected = true;
        if (stateListeners.containsKey(thingUdid)) {
            DeviceStateCallback listener = stateListeners.get(thingUdid);
            if (listener != null)
                listener.onDeviceData(thingUdid, ds);
        }
    }
}
