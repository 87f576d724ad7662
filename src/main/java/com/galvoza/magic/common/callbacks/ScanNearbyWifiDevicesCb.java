/*
 * Returns nearby Wi-Fi devices found by a scan as a list, or an integer code to onError.
 */
package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.ScannedWifiDevice;

import java.util.List;

public interface ScanNearbyWifiDevicesCb {

    int WIFI_PERMISSION_MISSING = -1;
    int LOCATION_PERMISSION_MISSING = -2;
    int LOCATION_SHARING_DISABLED = -3;
    int WIFI_DISABLED = -4;
    int WIFI_SCAN_FAILED = -5;
    /**
     * This code is zero rather than negative like the others, but it is still an onError code.
     */
    int NO_DEVICE_FOUND = 0;

    void onScanSuccess(List<ScannedWifiDevice> scannedWifiDeviceList);

    void onError(int errorCode);
}
