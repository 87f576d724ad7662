package com.galvoza.magic.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.galvoza.cloud.ApplianceCloudStandIn;
import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb;
import com.galvoza.magic.common.model.GalvoZaDevice;
import com.galvoza.magic.common.model.ScannedBLEDevice;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.callbacks.CodeStatusCallback;
import com.galvoza.magic.core.communication.callbacks.MessageErrorCallback;
import com.galvoza.magic.core.communication.callbacks.TextErrorCallback;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.onboarding.selsaria.espressif.params.SelsariaParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CloudAccountServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> outcomes = new ArrayList<>();
    private ApplianceCloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = ApplianceCloudStandIn.start(0);
        System.setProperty("galvoza.cloud.url", cloud.url());
        ApiClient.initialize(app, "key", "secret");
    }

    @After
    public void stopCloud() {
        cloud.stop();
        System.clearProperty("galvoza.cloud.url");
    }

    /**
     * Polls up to 400 times at 25 ms, about ten seconds, and stops once outcomes has count
     * entries. A timeout does not fail here; the assertion that follows does.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 400 && outcomes.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Records "signed in" or the error message, so the first outcome shows which one happened.
     */
    private final MessageErrorCallback signIn = new MessageErrorCallback() {
        public void onSuccess() { outcomes.add("signed in"); }
        public void onError(String message) { outcomes.add(message); }
    };

    @Test
    public void theUserSignsInToTheApplianceCloudAndOut() throws Exception {
        CloudAccountService account = new CloudAccountService(app);
        account.login(signIn, "ann@example.com");
        waitFor(1);
        assertEquals("signed in", outcomes.get(0));
        assertTrue(account.isLoggedIn() && cloud.isSignedIn("ann@example.com"));

        account.signOut(new TextErrorCallback() {
            public void onSuccess() { outcomes.add("signed out"); }
            public void onError(String message) { outcomes.add(message); }
        });
        waitFor(2);
        assertEquals("signed out", outcomes.get(1));
        assertFalse(account.isLoggedIn() || cloud.isSignedIn("ann@example.com"));
    }

    @Test
    public void anApplianceRunsItsOtaUpdateUntilTheCloudReportsItDone() throws Exception {
        new CloudAccountService(app).login(signIn, "bob@example.com");
        waitFor(1);
        // Binds U2 to the signed-in account using the session id that login stored in AppStorage.
        ApiClient.getInstance().bindDevice(AppStorage.getSessionId(app), "U2", "uat-2",
                response -> outcomes.add("bound"), error -> outcomes.add(error));
        waitFor(2);

        new DeviceOnboardingManager(app).checkOtaUpdate("U2", new CodeStatusCallback() {
            public void onSuccess() { outcomes.add("updated"); }
            public void onError(int code) { outcomes.add(code); }
        });
        // The update is checked in up to four rounds. Each round waits, moves the looper clock 20
        // seconds so the next scheduled check runs, and waits again. The rounds stop once a third
        // outcome arrives.
        for (int poll = 0; poll < 4 && outcomes.size() < 3; poll++) {
            waitFor(3);
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            waitFor(3);
        }
        assertEquals("updated", outcomes.get(2));
        assertEquals("2", cloud.firmwareOf("bob@example.com", "U2"));
    }

    @Test
    public void anOtaUpdateForAnUnknownApplianceFails() throws Exception {
        new CloudAccountService(app).login(signIn, "cy@example.com");
        waitFor(1);
        new DeviceOnboardingManager(app).checkOtaUpdate("NOPE", new CodeStatusCallback() {
            public void onSuccess() { outcomes.add("updated"); }
            public void onError(int code) { outcomes.add(code); }
        });
        waitFor(2);
        // Index 1 is used because index 0 is the sign-in. An unknown udid gives error code -3.
        assertEquals(-3, outcomes.get(1));
    }

    @Test
    public void aScannedBleApplianceIsBoundToTheUser() throws Exception {
        new CloudAccountService(app).login(signIn, "dan@example.com");
        waitFor(1);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice radio = adapter.getRemoteDevice("00:11:22:33:44:55");
        DeviceOnboardingManager manager = new DeviceOnboardingManager(app);

        manager.bindBleDevice(new ScannedBLEDevice(radio, "IOT5_PURIFIER"), new BLEDeviceBindTaskCb() {
            public void onSuccess(GalvoZaDevice device) { outcomes.add(device.getUdid()); }
            public void onError(SelsariaError error) { outcomes.add(error); }
        });
        // Waits up to about ten seconds for the bind to open its first GATT client on the shadow
        // device.
        for (int i = 0; i < 400 && shadowOf(radio).getBluetoothGatts().isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        BluetoothGatt gatt = shadowOf(radio).getBluetoothGatts().get(0);
        // Builds the service the bind looks for from the SelsariaParams UUIDs: a writable
        // characteristic (0x08 is PROPERTY_WRITE) and a notifying one (0x10 is PROPERTY_NOTIFY).
        BluetoothGattService service = new BluetoothGattService(SelsariaParams.SERVICE_UUID, 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(SelsariaParams.WRITE_CHARACTERISTIC_UUID, 0x08, 0x10));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(SelsariaParams.NOTIFY_CHARACTERISTIC_UUID, 0x10, 0x01);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        // BluetoothManager is made to list the device as connected before the connection change is
        // simulated, which fires the GATT callback.
        shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE))
                .addDevice(BluetoothProfile.GATT_SERVER, BluetoothProfile.STATE_CONNECTED, radio);
        shadowOf(radio).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // The appliance answers the token request.
        notify.setValue("{\"type\":0}".getBytes(StandardCharsets.UTF_8));
        // Delivers the notification straight through the stored GATT callback, as if the appliance
        // had changed the characteristic.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        waitFor(2);

        // The udid is "GZ" followed by the address without colons: 00:11:22:33:44:55 gives
        // GZ001122334455. It is also saved in AppStorage.
        assertEquals("GZ001122334455", outcomes.get(1));
        assertEquals("GZ001122334455", AppStorage.getSmartThing(app, "GZ001122334455").getUdid());
    }
}
