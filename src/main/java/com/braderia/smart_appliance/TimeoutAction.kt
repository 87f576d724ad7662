package com.braderia.smart_appliance

import com.braderia.smart_appliance.interfaces.SmartApplianceError

class TimeoutAction(
    private val cleanup: () -> Unit,
    private val operation: String,
    private val manager: SmartApplianceManager
) : () -> Unit {

    override fun invoke() {
        cleanup()
        when (operation) {
            "SELSARIA_SCAN" -> manager.handleError(SmartApplianceError.SELSARIA_SCAN_TIMEOUT)
            "SYNC_REQUEST" -> manager.handleError(SmartApplianceError.SYNC_REQUEST_TIMEOUT)
            "WIFI_CONFIG" -> manager.onWiFiOnboardingFailed(
                SmartApplianceError.WIFI_CONFIG_TIMEOUT.errorCode,
                SmartApplianceError.WIFI_CONFIG_TIMEOUT.message
            )
            else -> manager.handleError(SmartApplianceError.OPERATION_TIMEOUT)
        }
    }
}
