/*
 * Runs one end-to-end test of nearby-appliance scanning through the SDK's thing service. It grants
 * the scan permissions, turns on location, Wi-Fi and the Bluetooth adapter through Robolectric
 * shadows, and seeds three Wi-Fi networks. The test then clears both singletons and calls init. A
 * Wi-Fi scan must give exactly one device whose udid comes from its SSID. A BLE scan is then fed
 * one advertisement by calling each registered scan callback, and the main looper is moved on so
 * that the result is delivered.
 */
package com.galvoza.magic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.galvoza.magic.common.callbacks.ScanNearbyWifiDevicesCb;
import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.common.model.ScannedWifiDevice;
import com.galvoza.magic.common.model.SelsariaError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicSDKTest {

    @Test
    public void scansForNearbyAppliancesOverWifiAndBle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime permissions that both scan paths use, before the SDK is initialised.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Of these three networks the test expects exactly one device, with udid A1B2 taken from
        // the end of its SSID.
        shadowOf(wifi).setScanResults(Arrays.asList(network("IOT5-PURIFIER-A1B2", "[ESS]"),
                network("IOT5-FAN-C3D4", "[WPA2-PSK-CCMP][ESS]"), network("Home", "[ESS]")));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        // The SDK keeps the first Application it gets; each Robolectric test has its own.
        for (Class<?> kept : new Class<?>[] {MagicSDK.class, ThingService.class}) {
            // Each class keeps its singleton in a static field named instance. Setting it to null
            // through reflection makes the init call below build fresh objects tied to this test's
            // Application.
            java.lang.reflect.Field instance = kept.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Init has to come after the reset, or the singletons from an earlier test would be
        // reused.
        MagicSDK.init(app, "key", "secret");

        List<Object> found = new ArrayList<>();
        MagicSDK.getThingServiceInstance().scanForNearbyWifiDevices(new ScanNearbyWifiDevicesCb() {
            public void onScanSuccess(List<ScannedWifiDevice> list) { found.addAll(list); }
            public void onError(int errorCode) { found.add(errorCode); }
        });
        // Idling the main looper lets any callback posted there run before the size is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, found.size());
        assertEquals("A1B2", ((ScannedWifiDevice) found.get(0)).getUdid());

        found.clear();
        MagicSDK.getThingServiceInstance().scanForNearbyBLEDevices(new ScanNearbyBLEDevicesCb() {
            public void onScanSuccess(List<ScannedBLEDevice> list) { found.addAll(list); }
            public void onError(SelsariaError error) { found.add(error); }
        });
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("IOT5_PURIFIER");
        // The scanner shadow holds the callbacks that the SDK registered. Each one gets a result
        // for the named device at RSSI -40, as if the radio had heard it.
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(1, new android.bluetooth.le.ScanResult(device, null, -40, 0L));
        }
        // Moves the main looper's clock five seconds so that delayed work posted by the BLE scan
        // runs before the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("IOT5_PURIFIER", ((ScannedBLEDevice) found.get(0)).getName());
    }

    /**
     * Builds a Wi-Fi scan result with only the SSID and the capability string set, the two fields
     * this test varies.
     */
    private static ScanResult network(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }
}
