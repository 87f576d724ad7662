/*
 * Tests how the onboarding manager stores appliance state and how the BLE scan checks permissions.
 * The first test saves an appliance record, then sends data, a connection at time 2000 and a
 * disconnection stamped 1000, and reads the stored state row from the database. The second test
 * starts a BLE scan with no permission granted.
 */
package com.galvoza.magic.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.db.AppDatabase;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.db.DeviceStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceOnboardingManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applianceStateIsStoredAndAnOlderConnectionReportIsDropped() throws Exception {
        // The appliance record with udid U1 is saved before any state arrives for it.
        AppStorage.saveSmartThing(app, new SmartThing(new JSONObject("{\"udid\":\"U1\",\"hardware_id\":\"AABB\",\"type\":1,"
                + "\"password\":\"p\",\"f_ver\":\"4\",\"f_lib_ver\":\"4\",\"ssid\":\"IOT5-PURIFIER-U1\"}")));
        DeviceOnboardingManager manager = new DeviceOnboardingManager(app);
        // The message's settings and data objects are stored separately and read back below as
        // JSON.
        manager.onDeviceDataReceived("U1", new JSONObject("{\"settings\":{\"power\":1},\"data\":{\"pm25\":12},\"ts\":100}"));
        manager.markDeviceConnected("U1", 2000);
        // The disconnect report is stamped 1000, older than the 2000 given above, so it is
        // dropped: the appliance stays connected and the timestamp stays 2000.
        manager.setConnectionState("U1", false, 1000);

        DeviceStatus stored = AppDatabase.getInstance(app).thingStateDao().findByUdid("U1");
        assertEquals(1, stored.getSettings().getInt("power"));
        assertEquals(12, stored.getData().getInt("pm25"));
        assertTrue(stored.isConnected());
        assertEquals(2000, stored.getStatusTimestamp());
    }

    @Test
    public void bleScanNeedsTheLocationPermission() {
        List<Object> results = new ArrayList<>();
        // No permission is granted in this test, so the callback gets exactly one error and no
        // list, before any looper idling.
        new DeviceOnboardingManager(app).scanNearbyBleDevices(new ScanNearbyBLEDevicesCb() {
            public void onScanSuccess(List<ScannedBLEDevice> list) { results.add(list); }
            public void onError(SelsariaError error) { results.add(error); }
        });
        assertEquals(List.of(SelsariaError.LOCATION_PERMISSION_MISSING), results);
    }
}
