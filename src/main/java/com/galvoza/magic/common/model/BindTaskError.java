/*
 * Integer error codes for a device bind task, running from zero down to -11 with no gaps.
 */
package com.galvoza.magic.common.model;

public interface BindTaskError {

    /**
     * Zero marks a missing SSID and every other code is negative, so no code in this set is
     * positive.
     */
    int SSID_NOT_PROVIDED = 0;
    int WIFI_PERMISSION_MISSING = -1;
    int LOCATION_PERMISSION_MISSING = -2;
    int LOCATION_SHARING_DISABLED = -3;
    int WIFI_DISABLED = -4;
    int UNABLE_TO_VERIFY_DEVICE = -5;
    int INVALID_DEVICE_RESPONSE = -6;
    int DEVICE_WIFI_NOT_FOUND = -7;
    int DEVICE_WIFI_LOST = -8;
    int DEVICE_CLOUD_BIND_FAILED = -9;
    int UNABLE_TO_SAVE_NETWORK_CONFIGURATION = -10;
    int UNABLE_TO_CONNECT_WITH_DEVICE_WIFI = -11;
}
