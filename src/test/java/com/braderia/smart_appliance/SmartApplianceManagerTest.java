/*
 * Drives SmartApplianceManager through BLE onboarding with Robolectric's Bluetooth shadows playing
 * the appliance: a scan result, a GATT connection, service discovery and notification frames built
 * by notify(). Every listener callback appends a string to events, so tests can assert on their
 * order and content. Other tests cover a scan that gets no answer, the React module starting a
 * scan, and the refusal of wifi credentials that lack a password.
 */
package com.braderia.smart_appliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.braderia.orion.plugins.OrionPluginRegistries;
import com.braderia.smart_appliance.helpers.HmacSigner;
import com.braderia.smart_appliance.helpers.WifiNetwork;
import com.braderia.smart_appliance.interfaces.OnboardingListener;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welbevia.plugins.PluginType;
import com.welbevia.plugins.PluginType2;
import com.welbevia.reactnative.ReactTestHost;
import com.welbevia.reactnative.modules.impl.SmartApplianceModule;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import selsaria.espressif.SelsariaClientImpl;

@RunWith(RobolectricTestRunner.class)
public class SmartApplianceManagerTest {

    private final List<String> events = new ArrayList<>();

    private final OnboardingListener listener = new OnboardingListener() {
        public void onDeviceConfigured() { events.add("configured"); }
        public void onDeviceConnectionFailed(int code, String message) { events.add("failed " + code); }
        public void onWifiNetworksFound(List<WifiNetwork> networks) { events.add("networks"); }
        public void onWifiOnboardingFailed(int code, String message) { events.add("wifi failed " + code); }
        public void onSelsaRiaStatusUpdated(String status, Map<String, ?> data) { events.add(status); }
    };

    @Test
    public void pairsAnApplianceOverBleAndConfiguresItsWifi() throws Exception {
        // Both runtime Bluetooth permissions are granted because this test both scans and
        // connects; the timeout test grants only the scan one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SmartApplianceManager manager = new SmartApplianceManager();
        manager.setOnboardingCallback(listener);
        manager.initiateOnboarding(activity, "selsaria",
                new JSONObject("{\"devicePrefix\":\"IOT5\",\"secretKey\":\"k\",\"responseSecret\":\"s\"}"));

        // The appliance answers the scan.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The name starts with the devicePrefix "IOT5" given at onboarding.
        shadowOf(device).setName("IOT5_PURIFIER");
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES; the result has no scan
            // record, an RSSI of -50 and a timestamp of 0.
            cb.onScanResult(1, new ScanResult(device, null, -50, 0L));
        }

        // It connects and offers the provisioning service.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SelsariaClientImpl.SERVICE_UUID, 0);
        // 0x08 is PROPERTY_WRITE and 0x10 is PERMISSION_WRITE; the notify characteristic below
        // uses PROPERTY_NOTIFY 0x10 with PERMISSION_READ 0x01.
        service.addCharacteristic(new BluetoothGattCharacteristic(SelsariaClientImpl.WRITE_UUID, 0x08, 0x10));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(SelsariaClientImpl.NOTIFY_UUID, 0x10, 0x01);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // The service must be discoverable before discoverServices runs, or discovery would report
        // no provisioning service.
        shadowGatt.addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        gatt.discoverServices();

        // The appliance proves it holds the shared secret.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject hello = new JSONObject().put("t", "S")
                .put("d", new JSONObject().put("k", HmacSigner.INSTANCE.signWithSuffix(ts)));
        notify(shadowGatt, gatt, notify, 19, hello.toString().getBytes(StandardCharsets.UTF_8));
        // DEVICE_CONNECTED arrives through onSelsaRiaStatusUpdated once the manager has taken the
        // signed hello.
        assertTrue(events.contains("DEVICE_CONNECTED"));

        manager.sendWifiCredentials(new JSONObject(
                "{\"userWifiDetails\":{\"ssid\":\"Home\",\"password\":\"secret\"},\"mqtt\":{\"host\":\"broker\"}}"));
        // The appliance reports its station connected.
        notify(shadowGatt, gatt, notify, 15, new byte[]{1, 0});

        // Only the last event is checked, so the status updates before it may vary.
        assertEquals("configured", events.get(events.size() - 1));
    }

    @Test
    public void aScanGivenNoTimeoutWaitsItsThirtySecondsBeforeFailing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SmartApplianceManager manager = new SmartApplianceManager();
        manager.setOnboardingCallback(listener);
        manager.initiateOnboarding(Robolectric.buildActivity(Activity.class).setup().get(), "selsaria",
                new JSONObject("{\"devicePrefix\":\"IOT5\"}"));

        // With no timeout in the config, the scan fails after 30 s. Idling 29 s leaves events
        // empty, and 2 s more, 31 s in all, brings the single failure.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("failed 108"), events);
    }

    @Test
    public void theReactScreenStartsThePairingThroughItsModule() throws Exception {
        // Only the scan permission is granted, which is enough for the scan this test counts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ReactApplicationContext context = ReactTestHost.INSTANCE.getContext();
        // Resuming the host gives the React context a current activity before the module starts
        // onboarding.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        SmartApplianceModule module = new SmartApplianceModule(context);
        module.providePlugin(OrionPluginRegistries.INSTANCE.createRegistry(PluginType.REACT).getPlugin(PluginType2.SMARTAPPLIANCE));

        module.initiateOnboarding("selsaria", JavaOnlyMap.of("devicePrefix", "IOT5", "timeout", 30));

        // Exactly one scan callback means the module started one scan.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        // Ends the pairing started above so the scan does not outlive the test.
        module.terminateSelsariaConnection();
    }

    @Test
    public void wifiCredentialsWithoutPasswordAreRefused() throws Exception {
        SmartApplianceManager manager = new SmartApplianceManager();
        manager.setOnboardingCallback(listener);
        // No permissions or onboarding precede this call, so the refusal is the first event.
        manager.sendWifiCredentials(new JSONObject(
                "{\"userWifiDetails\":{\"ssid\":\"Home\"},\"mqtt\":{\"host\":\"broker\"}}"));
        assertEquals("wifi failed 101", events.get(0));
    }

    /**
     * Wraps data in a 4-byte header and delivers it through the GATT callback as if the appliance
     * had notified the characteristic.
     */
    private static void notify(ShadowBluetoothGatt shadowGatt, BluetoothGatt gatt,
                               BluetoothGattCharacteristic characteristic, int subtype, byte[] data) {
        byte[] frame = new byte[4 + data.length];
        // The subtype goes in the upper six bits with the low bit set: subtype 19 gives 19<<2|1 =
        // 77, and subtype 15 gives 61. Bytes 1 and 2 stay zero.
        frame[0] = (byte) (subtype << 2 | 1);
        // The length takes one byte, so data must stay under 256 bytes: the hello's JSON length
        // goes here, and 2 for the station frame.
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        characteristic.setValue(frame);
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
