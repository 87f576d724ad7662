// Stand-in for the BluFi (Espressif) client callback that the Galvoza magic SDK bundles; the
// vendor library is not in the registry. Device stand-in: plain.
package com.galvoza.magic.core.onboarding.selsaria.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.galvoza.magic.core.onboarding.selsaria.espressif.response.EspressifResponse;

import java.util.List;

/**
 * Events of a SelsariaClient. Every method does nothing unless overridden.
 */
public abstract class EspressifSelsariaCallback {
    public void onDiscoveryComplete(SelsariaClient client, BluetoothGatt gatt, BluetoothGattService service,
                                    BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onDataReceived(SelsariaClient client, int status, byte[] data) {
    }

    public void onDeviceListReceived(SelsariaClient client, int code, List devices) {
    }

    public void onAckReceived(SelsariaClient client, int status, EspressifResponse response) {
    }

    public void onStatusNotification(SelsariaClient client, byte[] status) {
    }

    public void onStateChanged(SelsariaClient client, int code) {
    }
}
