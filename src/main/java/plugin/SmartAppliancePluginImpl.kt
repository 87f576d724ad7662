/*
 * Bridges a SmartApplianceManager to React Native events. initiateOnboarding builds a fresh
 * manager, registers this object as its listener and keeps it, so later credential and termination
 * calls reach the latest manager and do nothing before onboarding or after cleanup. Listener
 * callbacks turn device and Wi-Fi outcomes into WritableMaps with a status field and emit them
 * through EventsModule under fixed event names.
 */
package plugin

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.welbevia.plugins.type.SmartAppliancePlugin
import com.welbevia.reactnative.modules.impl.EventsModule
import com.braderia.smart_appliance.SmartApplianceManager
import com.braderia.smart_appliance.helpers.WifiNetwork
import com.braderia.smart_appliance.interfaces.OnboardingListener
import org.json.JSONObject

object SmartAppliancePluginImpl : SmartAppliancePlugin(), OnboardingListener {

    private const val TAG = "SmartAppliancePlugin"
    /**
     * Null until initiateOnboarding and again after cleanup; a new onboarding replaces the
     * previous manager.
     */
    private var manager: SmartApplianceManager? = null

    override fun initiateOnboarding(
        context: Context,
        mode: String,
        config: JSONObject?
    ) {
        // The callback is set before the manager is stored and before onboarding starts, so events
        // raised during initiateOnboarding already reach this object.
        val newManager = SmartApplianceManager()
        newManager.setOnboardingCallback(this)
        manager = newManager
        newManager.initiateOnboarding(context, mode, config)
    }

    override fun sendWifiCredentials(credentials: JSONObject?) {
        manager?.sendWifiCredentials(credentials)
    }

    override fun requestDevice(
        operation: String,
        payload: JSONObject?
    ) {
    }

    override fun terminateSelsariaConnection() {
        manager?.terminateSelsariaConnection()
    }

    /**
     * Device connection failures go out as ONBOARDING_FAILED, while Wi-Fi onboarding failures use
     * their own event name with the same fields.
     */
    override fun onDeviceConnectionFailed(errorCode: Int, message: String) {
        sendFailureEvent(errorCode, message)
    }

    override fun onWifiOnboardingFailed(errorCode: Int, message: String) {
        val params = Arguments.createMap().apply {
            putString("status", "error")
            putInt("errorCode", errorCode)
            putString("message", message)
        }
        sendEvent("WIFI_ONBOARDING_FAILED", params)
    }

    override fun onWifiNetworksFound(networks: List<WifiNetwork>) {
        val params = Arguments.createMap().apply {
            putString("status", "success")
            val networksArray = Arguments.createArray()
            networks.forEach { network ->
                networksArray.pushMap(Arguments.createMap().apply {
                    putString("ssid", network.ssid)
                    putInt("rssi", network.rssi)
                })
            }
            // The networks array is sent as its toString result in a string field, not as a nested
            // array; each entry holds ssid and rssi.
            putString("networks", networksArray.toString())
        }
        sendEvent("WIFI_NETWORKS_FOUND", params)
    }

    override fun onDeviceConfigured() {
        val params = Arguments.createMap().apply {
            putString("status", "success")
        }
        sendEvent("ONBOARDING_SUCCESS", params)
    }

    /**
     * Only a String deviceName is copied from data; other keys and non-string values are dropped,
     * and null data still sends an empty data map.
     */
    override fun onSelsaRiaStatusUpdated(status: String, data: Map<String, Any>?) {
        val params = Arguments.createMap().apply {
            putString("status", status)
            val deviceData = Arguments.createMap()
            data?.let { map ->
                (map["deviceName"] as? String)?.let { deviceName ->
                    deviceData.putString("deviceName", deviceName)
                }
            }
            putMap("data", deviceData)
        }
        sendEvent("SELSARIA_DEVICE_STATUS_CHANGED", params)
    }

    private fun sendEvent(eventName: String, params: WritableMap) {
        EventsModule.getInstance().sendEvent(eventName, params)
    }

    private fun sendFailureEvent(errorCode: Int, message: String) {
        val params = Arguments.createMap().apply {
            putString("status", "error")
            putInt("errorCode", errorCode)
            putString("message", message)
        }
        sendEvent("ONBOARDING_FAILED", params)
    }

    fun cleanup() {
        manager = null
    }

}
