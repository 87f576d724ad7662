/*
 * Wraps a scanned Wi-Fi SSID and reads the model name and udid as hyphen-separated fields of it.
 */
package com.galvoza.magic.common.model;

public class ScannedWifiDevice {

    private final String ssid;

    public ScannedWifiDevice(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return this.ssid;
    }

    /**
     * Takes the third field, so "a-b-c-d" gives "c". An SSID with fewer than three fields gives
     * null.
     */
    public String getUdid() {
        try {
            String[] parts = this.ssid.split("-");
            return parts[2];
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Takes the second field, so "a-b-c" gives "b"; a single field gives null.
     */
    public String getModelName() {
        try {
            String[] parts = this.ssid.split("-");
            return parts[1];
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }
}
