package com.galvoza.magic.common.model;

import android.bluetooth.BluetoothDevice;

import java.util.Objects;

/**
 * A device found by the BLE scan: the radio's handle and the name it advertised. Two entries are
 * equal when they share the MAC address.
 */
public class ScannedBLEDevice {

    private final transient BluetoothDevice device;
    private final String name;
    private final String macAddress;

    public ScannedBLEDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
        this.macAddress = device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScannedBLEDevice)) return false;
        return Objects.equals(macAddress, ((ScannedBLEDevice) o).macAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(macAddress);
    }
}
