// Stand-in for the BluFi (Espressif) scan result, part of the vendor BLE provisioning library
// that the registry does not serve. The getters keep the library's short names.
package selsaria.espressif.response;

public class SelsariaScanResult {
    private final int rssi;
    private final String ssid;

    public SelsariaScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    /** The signal strength. */
    public int a() {
        return rssi;
    }

    /** The SSID. */
    public String b() {
        return ssid;
    }
}
