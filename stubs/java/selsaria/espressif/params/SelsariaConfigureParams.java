// Stand-in for the BluFi (Espressif) configure parameters, part of the vendor BLE provisioning
// library that the registry does not serve. The setters keep the library's short names.
package selsaria.espressif.params;

public class SelsariaConfigureParams {
    private int opMode;
    private String staSsid;
    private byte[] staSsidBytes;
    private String staPassword;

    /** Sets the operating mode; 1 is station. */
    public void i(int opMode) {
        this.opMode = opMode;
    }

    /** Sets the station SSID. */
    public void j(String staSsid) {
        this.staSsid = staSsid;
    }

    /** Sets the station password. */
    public void k(String staPassword) {
        this.staPassword = staPassword;
    }

    /** Sets the station SSID as bytes. */
    public void l(byte[] staSsidBytes) {
        this.staSsidBytes = staSsidBytes;
    }

    public int getOpMode() {
        return opMode;
    }

    public String getStaSsid() {
        return staSsid;
    }

    public byte[] getStaSsidBytes() {
        return staSsidBytes;
    }

    public String getStaPassword() {
        return staPassword;
    }
}
