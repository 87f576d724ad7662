// Stand-in for the BluFi (Espressif) scan entry that the Galvoza magic SDK bundles; the vendor
// library is not in the registry.
package com.galvoza.magic.core.onboarding.selsaria.espressif.response;

/**
 * One network from a device's own Wi-Fi scan.
 */
public class WifiScanEntry {
    private final String ssid;
    private final int rssi;

    public WifiScanEntry(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }
}
