/*
 * Callbacks for a quick-connect task. Found devices are reported by udid, the bound device list
 * arrives on completion, and failures carry one of the integer codes below.
 */
package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.GalvoZaDevice;

import java.util.List;

public interface QuickConnectTaskCb {

    /**
     * Zero and the negative values are onError codes, and each is distinct within this interface.
     */
    int SSID_OR_PASSWORD_NOT_PROVIDED = 0;
    int WIFI_PERMISSION_MISSING = -1;
    int LOCATION_PERMISSION_MISSING = -2;
    int LOCATION_SHARING_DISABLED = -3;
    int WIFI_DISABLED = -4;
    int WIFI_SCAN_FAILED = -5;
    int WIFI_NOT_FOUND_NEARBY = -6;
    int WIFI_FREQUENCY_5GHZ = -7;
    int NO_DEVICE_FOUND = -8;
    int WIFI_SIGNAL_WEAK = -9;

    void onDeviceFound(String udid);

    void onCompleted(List<GalvoZaDevice> boundDeviceList);

    void onError(int errorCode);
}
