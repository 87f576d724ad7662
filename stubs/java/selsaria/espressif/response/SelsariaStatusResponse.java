// Stand-in for the BluFi (Espressif) Wi-Fi status response, part of the vendor BLE provisioning
// library that the registry does not serve. The getters keep the library's short names.
package selsaria.espressif.response;

public class SelsariaStatusResponse {
    private final int staConnectionStatus;

    public SelsariaStatusResponse(int staConnectionStatus) {
        this.staConnectionStatus = staConnectionStatus;
    }

    /** The station connection status: 0 connected, anything else is the failure code. */
    public int a() {
        return staConnectionStatus;
    }

    /** Whether the station is connected. */
    public boolean b() {
        return staConnectionStatus == 0;
    }
}
