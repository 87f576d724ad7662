/*
 * Holds one network entry from a device's Wi-Fi scan, immutable after construction.
 */
package com.galvoza.magic.common.model;

import java.util.Objects;

/**
 * A Wi-Fi network that a device saw in its own scan. Networks are equal by SSID.
 */
public class ScannedWifiNetwork {

    private final String ssid;
    private final String bssid;
    private final int rssi;

    public ScannedWifiNetwork(String ssid, String bssid, int rssi) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Only ssid is compared, so entries differing in bssid or rssi count as one; two entries whose
     * ssid is null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScannedWifiNetwork)) return false;
        return Objects.equals(ssid, ((ScannedWifiNetwork) o).ssid);
    }

    /**
     * Hashes the same single field as equals, keeping sets and maps consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(ssid);
    }
}
