/*
 * Lists onboarding failures, each with a numeric code and a message for reporting. Code 3 covers
 * Wi-Fi configuration failure, while 101 to 120 cover invalid input, Bluetooth, permission,
 * timeout, scan and commissioning problems. fromErrorCode maps a received number back to its
 * entry.
 */
package com.braderia.smart_appliance.interfaces

/**
 * Enum representing error codes for Smart Appliance connect errors.
 *
 * @property errorCode Unique identifier for the error.
 * @property message String description of the error.
 */
enum class SmartApplianceError (val errorCode: Int, val message: String) {
    // WiFi Connection Failures

    WIFI_CONFIGURATION_FAILED(3, "WiFi configuration failed"),

    // Invalid User Inputs
    INVALID_CREDENTIALS(101, "Invalid WiFi credentials provided"),
    UNSUPPORTED_ANDROID_VERSION(102, "Android version not supported (requires Android 8.0+)"),
    INVALID_ONBOARDING_MODE(103, "Invalid onboarding mode selected"),

    // Technical Failures
    BLUETOOTH_UNAVAILABLE(104, "Bluetooth is not available"),
    DEVICE_CONNECTION_FAILED(105, "Failed to connect to device"),
    INVALID_METADATA(106, "Invalid metadata provided"),
    BLUETOOTH_PERMISSION_MISSING(107, "Bluetooth permission missing"),
    /**
     * Timeouts have separate codes per stage (108 scan, 109 sync, 110 Wi-Fi config), with 111 for
     * any other operation.
     */
    SELSARIA_SCAN_TIMEOUT(108, "Selsaria scan timed out"),
    SYNC_REQUEST_TIMEOUT(109, "Sync request timed out"),
    WIFI_CONFIG_TIMEOUT(110, "WiFi configuration timed out"),
    OPERATION_TIMEOUT(111, "Operation timed out"),
    INVALID_OPERATION(112, "Invalid request"),
    WIFI_SCAN_EMPTY(113, "WiFi scan returned no results"),
    UNKNOWN_ERROR(114, "Unknown error"),
    LOCATION_PERMISSION_MISSING(115, "Location permission missing"),
    PERMISSIONS_PERMANENTLY_DENIED(116, "Permissions permanently denied"),
    SYNC_REQUEST_FAILED(117, "Sync request failed"),
    WIFI_IS_DISABLED(118, "WiFi is disabled"),
    /**
     * Reported when the selected network uses the 5 GHz band.
     */
    WIFI_FREQUENCY_5GHZ(119, "WiFi frequency is 5 GHz"),
    MATTER_COMMISSIONING_FAILED(120, "Matter commissioning failed");


    companion object {
        fun fromErrorCode(code: Int): SmartApplianceError? {
            // Linear search over all 21 entries, whose codes are all distinct; for example, 109
            // gives SYNC_REQUEST_TIMEOUT, and an unlisted code such as 4 gives null.
            return values().firstOrNull { it.errorCode == code }
        }
    }
}
