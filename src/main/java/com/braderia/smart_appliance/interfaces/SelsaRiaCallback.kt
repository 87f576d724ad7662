package com.braderia.smart_appliance.interfaces

import com.braderia.smart_appliance.helpers.WifiNetwork

/**
 * Callback interface for Selsaria operations to handle setup and updates.
 */
interface SelsaRiaCallback {
    /**
     * Called to update the status of the Selsaria setup process.
     * @param status The status string indicating the current state.
     * @param data Additional data (optional).
     */
    fun onSelsaRiaStatusUpdated(status: String, data: Map<String, Any>? = null)

    /**
     * Called when Wi-Fi onboarding fails.
     * @param errCode The error code.
     * @param errMsg The error message.
     */
    fun onWiFiOnboardingFailed(errCode: Int, errMsg: String)

    /**
     * Called when Wi-Fi configuration succeeds.
     * @param ssId The SSID of the configured network.
     */
    fun onWiFiConfigurationSuccess(ssId: String)

    /**
     * Called when Wi-Fi scan results are received.
     * @param networks The list of available Wi-Fi networks.
     */
    fun onSelsaRiaScanResultsReceived(networks: List<WifiNetwork>)
}
