/*
 * Gives callers one stable entry point to the Bluetooth configuration client. The constructor
 * builds exactly one client per device and hands that client a reference to this facade.
 */
package selsaria.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import selsaria.espressif.params.SelsariaConfigureParams;

/**
 * Thin wrapper: every method forwards unchanged to the SelsariaClientImpl it creates, so all
 * behaviour lives in that class.
 */
public class SelsariaClientFacade {

    /**
     * Public and final, so callers can also reach the client directly, and it can never be swapped
     * after construction.
     */
    public final SelsariaClientImpl client;

    public SelsariaClientFacade(Context ctx, BluetoothDevice device) {
        // Passes this facade to the client before the constructor returns; only this assignment
        // follows.
        client = new SelsariaClientImpl(this, ctx, device);
    }

    public void configure(SelsariaConfigureParams params) {
        client.configure(params);
    }

    public void requestDeviceWifiScan() {
        client.requestDeviceWifiScan();
    }

    public void close() {
        client.close();
    }

    public void connect() {
        client.connect();
    }

    public void negotiateSecurity() {
        client.negotiateSecurity();
    }

    /**
     * The byte array is handed on as is, without copying.
     */
    public void postCustomData(byte[] customData) {
        client.postCustomData(customData);
    }

    public void setPostPackageLengthLimit(int packageLengthLimit) {
        client.setPostPackageLengthLimit(packageLengthLimit);
    }

    public void setGattCallback(BluetoothGattCallback gattCallback) {
        client.setGattCallback(gattCallback);
    }

    public void setSelsariaCallback(SelsariaCallback callback) {
        client.setSelsariaCallback(callback);
    }

    /**
     * The timeout is passed through unchanged; no range check is done here.
     */
    public void setGattWriteTimeout(long timeout) {
        client.setGattWriteTimeout(timeout);
    }

}
