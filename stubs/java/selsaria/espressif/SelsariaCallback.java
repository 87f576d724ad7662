// Stand-in for the BluFi (Espressif) client callback, part of the vendor BLE provisioning
// library that the registry does not serve. Device stand-in: plain. Every event does nothing
// unless overridden.
package selsaria.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import selsaria.espressif.response.SelsariaScanResult;
import selsaria.espressif.response.SelsariaStatusResponse;

public abstract class SelsariaCallback {
    public void onGattPrepared(SelsariaClientFacade client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(SelsariaClientFacade client, int status) {
    }

    public void onPostConfigureParams(SelsariaClientFacade client, int status) {
    }

    public void onDeviceStatusResponse(SelsariaClientFacade client, int status, SelsariaStatusResponse response) {
    }

    public void onDeviceScanResult(SelsariaClientFacade client, int status, List<SelsariaScanResult> results) {
    }

    public void onPostCustomDataResult(SelsariaClientFacade client, int status, byte[] data) {
    }

    public void onReceiveCustomData(SelsariaClientFacade client, int status, byte[] data) {
    }

    public void onError(SelsariaClientFacade client, int errCode) {
    }
}
