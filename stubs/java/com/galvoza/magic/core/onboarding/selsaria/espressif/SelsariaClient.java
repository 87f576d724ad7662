// Stand-in for the BluFi (Espressif) BLE client that the Galvoza magic SDK bundles; the vendor
// library is not in the registry. Device stand-in, plain: it speaks GATT through Android's own
// BluetoothGatt (Robolectric's here) and carries the SDK's JSON messages as they are. A reply's
// "type" decides where it goes: 3 (with a "list" of {"ssid","rssi"}) is a device Wi-Fi list;
// 4, 5 and -1 are status notifications; anything else is a data reply.
package com.galvoza.magic.core.onboarding.selsaria.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.galvoza.magic.core.onboarding.selsaria.espressif.params.SelsariaParams;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.WifiScanEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SelsariaClient implements SelsariaDeviceClient {
    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback gattCallback;
    private EspressifSelsariaCallback selsariaCallback;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;

    public SelsariaClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void initialize() {
        reset();
    }

    public void setGattCallback(BluetoothGattCallback gattCallback) {
        this.gattCallback = gattCallback;
    }

    public void setSelsariaCallback(EspressifSelsariaCallback callback) {
        this.selsariaCallback = callback;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, new InnerGattCallback());
    }

    @Override
    public void disconnect() {
        if (gatt != null) gatt.disconnect();
    }

    public void close() {
        if (gatt != null) gatt.close();
        gatt = null;
        reset();
    }

    @Override
    public void reset() {
        writeChar = null;
        notifyChar = null;
    }

    public void requestDefaultMtu() {
        if (gatt != null) gatt.requestMtu(SelsariaParams.DEFAULT_MTU);
    }

    @Override
    public void sendData(byte[] data) {
        if (gatt == null || writeChar == null) {
            if (selsariaCallback != null) selsariaCallback.onStateChanged(this, -1000);
            return;
        }
        writeChar.setValue(data);
        gatt.writeCharacteristic(writeChar);
    }

    /** Routes a message from the device to the callback by its "type". */
    void onDeviceMessage(byte[] data) {
        if (selsariaCallback == null) return;
        int type;
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = json.getInt("type");
        } catch (Exception e) {
            selsariaCallback.onDataReceived(this, -1, data);
            return;
        }
        if (type == 3) {
            List<WifiScanEntry> entries = new ArrayList<>();
            JSONArray list = json.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.optJSONObject(i);
                if (entry != null) entries.add(new WifiScanEntry(entry.optString("ssid"), entry.optInt("rssi")));
            }
            selsariaCallback.onDeviceListReceived(this, list == null ? -1 : 0, entries);
        } else if (type == 4 || type == 5 || type == -1) {
            selsariaCallback.onStatusNotification(this, data);
        } else {
            selsariaCallback.onDataReceived(this, 0, data);
        }
    }

    private final class InnerGattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (gattCallback != null) gattCallback.onConnectionStateChange(g, status, newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (gattCallback != null) gattCallback.onServicesDiscovered(g, status);
            BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? g.getService(SelsariaParams.SERVICE_UUID) : null;
            if (service != null) {
                writeChar = service.getCharacteristic(SelsariaParams.WRITE_CHARACTERISTIC_UUID);
                notifyChar = service.getCharacteristic(SelsariaParams.NOTIFY_CHARACTERISTIC_UUID);
                if (notifyChar != null) {
                    g.setCharacteristicNotification(notifyChar, true);
                    BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(SelsariaParams.DESCRIPTOR_UUID);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        g.writeDescriptor(descriptor);
                    }
                }
            }
            if (selsariaCallback != null) {
                selsariaCallback.onDiscoveryComplete(SelsariaClient.this, g, service, writeChar, notifyChar);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (gattCallback != null) gattCallback.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid().equals(SelsariaParams.NOTIFY_CHARACTERISTIC_UUID)) {
                onDeviceMessage(characteristic.getValue());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (gattCallback != null) gattCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (gattCallback != null) gattCallback.onMtuChanged(g, mtu, status);
        }
    }
}
