/*
 * Sends the logout request for the authentication flow. Device, network and logger plugins are
 * looked up from the application lazily, on first use. logout builds the URL from AuthStore's
 * logout config, attaches a body that describes the device, and hands the request to the network
 * plugin, which reports the outcome through the caller's callback.
 */
package com.braderia.authentication.Objects

import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.CodeUtil
import org.json.JSONObject

object LogoutHelper {

    /**
     * Deferred lookup, so the application instance is needed only when logout actually runs.
     */
    private val deviceInfoPluginLazy: Lazy<DeviceInfoPlugin> = lazy { UcReactApplication.getInstance().deviceInfoPlugin }
    val deviceInfoPlugin: DeviceInfoPlugin
        get() = deviceInfoPluginLazy.value

    private val networkPluginLazy: Lazy<NetworkPlugin> = lazy { UcReactApplication.getInstance().networkPlugin }
    val networkPlugin: NetworkPlugin
        get() = networkPluginLazy.value

    private val loggerPluginLazy: Lazy<LoggerPlugin> = lazy { UcReactApplication.getInstance().loggerPlugin }

    /**
     * Produces {"device_context": {"android_id": build fingerprint, "gcm_id": locale, "name":
     * "android"}}.
     */
    private fun buildDeviceContext(): JSONObject {
        val deviceContext = JSONObject().apply {
            put("android_id", deviceInfoPlugin.getBuildFingerprint())
            put("gcm_id", deviceInfoPlugin.getLocale())
            put("name","android")
        }
        val body = JSONObject().apply {
            put("device_context", deviceContext)
        }
        return body
    }

    fun logout(logoutApiHandler : PluginCallback<JSONObject, JSONObject>) {
        // Requires AuthStore.loginFlowUrlConfig to be non-null, otherwise this throws. With the
        // default config the URL is the secondary base URL followed by
        // "/v2/growth/profile/logout".
        val logoutUrl = AuthStore.loginFlowUrlConfig!!.logoutUrlConfig.baseUrl + AuthStore.loginFlowUrlConfig!!.logoutUrlConfig.path
        CodeUtil.logInfo("<LoginV2>: Performing logout operations using: $logoutUrl")

        val network = networkPlugin
        val networkPluginData = NetworkPluginData(logoutUrl)
        buildDeviceContext().let {
            networkPluginData.body = it
        }

        // The request method is given as "POST" in this config map rather than chosen by the
        // method name.
        val networkConfig = HashMap<String, String>().apply {
            put("REQUEST_TYPE", "POST")
            put("REQUEST_TAG", "REQUEST_TAG")
        }

        network.sendGet(logoutUrl,networkPluginData,networkConfig,logoutApiHandler)
    }
}
