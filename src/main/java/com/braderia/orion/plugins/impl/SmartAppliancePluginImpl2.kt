package com.braderia.orion.plugins.impl

import android.content.Context
import com.welbevia.plugins.type.SmartAppliancePlugin
import org.json.JSONObject

/**
 * This is DummySmartAppliance used for empty SmartAppliance module.
 */
object SmartAppliancePluginImpl2 : SmartAppliancePlugin() {
    /**
     * Every method below is a no-op. Calls return at once, change nothing and report nothing back.
     */
    override fun initiateOnboarding(context: Context, mode: String, data: JSONObject?) {
        // Not implemented
    }

    override fun sendWifiCredentials(wifiCredentials: JSONObject?) {
        // Not implemented
    }

    override fun terminateSelsariaConnection() {
        // Not implemented
    }

    override fun requestDevice(operation: String, data: JSONObject?) {
        // Not implemented
    }
}
