/*
 * Asks the backend gateway for the configuration tied to a Branch URL and turns the reply into a
 * BranchConfigResponse. fetchBranchUrlConfig builds a JSON body from app and user details and
 * hands it to the network plugin's sendGet. It then relays success or failure to the caller's
 * callback. The plugins are read lazily from the UcReactApplication singleton, so that singleton
 * must be set up before the first fetch.
 */
package com.welbevia.reactnative.core.deeplink.branch

import androidx.core.content.pm.PackageInfoCompat
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.helper.JSHelperCompanion
import org.json.JSONObject
import java.util.HashMap

class BranchMigrationHelper {

    private val networkPlugin: NetworkPlugin by lazy { UcReactApplication.getInstance().networkPlugin }
    private val userInfo: UserInfoPlugin by lazy { UcReactApplication.getInstance().userInfoPlugin }
    private val deviceInfo: DeviceInfoPlugin by lazy { UcReactApplication.getInstance().deviceInfoPlugin }

    /**
     * Runs asynchronously through the network plugin, and the caller's callback receives exactly
     * one BranchConfigResponse for each reply the plugin reports.
     */
    fun fetchBranchUrlConfig(
        branchUrl: String,
        isDeferredDeeplinkTriggered: Boolean,
        callbackListener: PluginCallback<BranchConfigResponse, BranchConfigResponse>
    ) {
        val requestPath = "/v2/frontend-platform-gateway/staticConfigs/getBranchUrlConfig"

        networkPlugin.sendGet(
            requestPath,
            NetworkPluginData(requestPath).also { it.body = buildBranchRequest(branchUrl, isDeferredDeeplinkTriggered) },
            HashMap<String, String>().also {
                // The options map sets REQUEST_TYPE to POST even though the call goes through
                // sendGet and carries a JSON body. REQUEST_TAG names this helper.
                it["REQUEST_TYPE"] = "POST"
                it["REQUEST_TAG"] = "BranchMigrationHelper"
            },
            object : PluginCallback<JSONObject, JSONObject> {
                // On failure, redirection is reported as not disabled (false) with no params, and
                // the raw error JSON is kept in the error field.
                override fun error(e: JSONObject) {
                    callbackListener.error(BranchConfigResponse(false, null, e))
                }

                override fun success(s: JSONObject) {
                    // A missing isBranchRedirectionDisabled defaults to false.
                    // branchDeeplinkParams is null when it is absent or not a JSON object.
                    val isBranchRedirectionDisabled = s.optBoolean("isBranchRedirectionDisabled", false)
                    val branchDeeplinkParams = s.optJSONObject("branchDeeplinkParams")
                    callbackListener.success(BranchConfigResponse(isBranchRedirectionDisabled, branchDeeplinkParams, null))
                }
            }
        )
    }

    /**
     * client is the app variant name in lower case; for example, a variant named CUSTOMER is sent
     * as customer. When getLocation() is null, cityKey is null, and JSONObject.put removes the key
     * instead of storing null. versionCode comes from PackageInfoCompat as a long that combines
     * the major and minor version codes.
     */
    private fun buildBranchRequest(url: String, isDeferredDeeplinkTriggered: Boolean): JSONObject {
        val application = UcReactApplication.getInstance().application
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        return JSONObject().apply {
            put("url", url)
            put("client", UcReactApplication.getInstance().appVariant.name.lowercase())
            put("userId", userInfo.getUserId())
            put("cityKey", userInfo.getLocation()?.cityKey)
            put("versionName", packageInfo.versionName)
            put("versionCode", PackageInfoCompat.getLongVersionCode(packageInfo))
            put("bundleVersion", JSHelperCompanion.instance.bundleVersion)
            put("isDeferredDeeplinkTriggered", isDeferredDeeplinkTriggered)
        }
    }

    companion object
}
