/*
 * Abstract plugin for appliance onboarding: starting onboarding from a Context and router string,
 * sending Wi-Fi credentials, requesting a device and ending the connection, with optional JSON
 * parameters on most steps.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin
import org.json.JSONException
import org.json.JSONObject

abstract class SmartAppliancePlugin : BasePlugin() {
    abstract fun initiateOnboarding(activityReference: Context, router: String, params: JSONObject?)
    /**
     * Declares JSONException for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(JSONException::class)
    abstract fun sendWifiCredentials(params: JSONObject?)
    abstract fun requestDevice(router: String, params: JSONObject?)
    abstract fun terminateSelsariaConnection()
}
