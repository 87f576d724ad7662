package com.braderia.smart_appliance.interfaces

/**
 * Enum representing the status of a smart device during the setup process.
 */
 enum class DeviceStatus(val status: String) {
    /**
     * Each status string matches its constant's name.
     */
    SECURITY_FAILED("SECURITY_FAILED"),
    DEVICE_CONNECTED("DEVICE_CONNECTED"),
    WIFI_CONFIGURATION_SUCCESS("WIFI_CONFIGURATION_SUCCESS"),
    BLUETOOTH_TURNED_OFF("BLUETOOTH_TURNED_OFF")

}
