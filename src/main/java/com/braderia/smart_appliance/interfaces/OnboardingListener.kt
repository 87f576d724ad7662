package com.braderia.smart_appliance.interfaces

import com.braderia.smart_appliance.helpers.WifiNetwork

/**
 * Listener for device onboarding events.
 */
interface OnboardingListener {
    /**
     * Called when Wi-Fi credentials are successfully configured.
     */
    fun onDeviceConfigured()

    /**
     * Called when a connection failure occurs.
     *
     * @param code Error code.
     * @param message Error message.
     */
    fun onDeviceConnectionFailed(code: Int, message: String)

    /**
     * Called when Wi-Fi networks are found nearby.
     *
     * @param networks List of available Wi-Fi networks.
     */
    fun onWifiNetworksFound(networks: List<WifiNetwork>)

    /**
     * Called when Wi-Fi onboarding fails.
     *
     * @param code Error code.
     * @param message Error message.
     */
    fun onWifiOnboardingFailed(code: Int, message: String)

    /**
     * Called when the status of the Bluetooth Wi-Fi onboarding process is updated.
     *
     * @param status Status of the onboarding process.
     * @param data Additional data related to the status.
     */
    fun onSelsaRiaStatusUpdated(status: String, data: Map<String, Any>?)
}
