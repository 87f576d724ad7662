/*
 * Integer error codes for a Wi-Fi configure task, from zero down to -13.
 */
package com.galvoza.magic.common.model;

public interface WifiConfigureTaskError {
    int SSID_OR_PASSWORD_NOT_PROVIDED = 0;
    int WIFI_PERMISSION_MISSING = -1;
    int LOCATION_PERMISSION_MISSING = -2;
    int LOCATION_SHARING_DISABLED = -3;
    int WIFI_DISABLED = -4;
    int WIFI_SCAN_FAILED = -5;
    int WIFI_NOT_FOUND_NEARBY = -6;
    int WIFI_FREQUENCY_5GHZ = -7;
    int NO_DEVICE_FOUND = -8;
    /**
     * From here on the codes differ from QuickConnectTaskCb, where -9 is WIFI_SIGNAL_WEAK. Codes
     * zero to -8 match it by value and name.
     */
    int DEVICE_WIFI_NOT_FOUND = -9;
    int INVALID_DEVICE_RESPONSE = -10;
    int UNABLE_TO_CONFIGURE_DEVICE = -11;
    int UNABLE_TO_SAVE_NETWORK_CONFIGURATION = -12;
    int UNABLE_TO_CONNECT_WITH_DEVICE_WIFI = -13;
}
