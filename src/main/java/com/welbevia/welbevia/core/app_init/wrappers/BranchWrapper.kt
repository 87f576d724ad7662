/*
 * Turns a Branch invite link that opened an activity into an in-app deeplink. handleBranchDeeplink
 * passes the intent URI to BranchMigrationHelper. On success, when redirection is disabled and
 * parameters are present, they yield a URI, either from their deeplink entry or rebuilt from
 * non-Branch keys. A resolved URI resets the deeplink session, records UTM data and an analytics
 * event, and then starts DeeplinkActivity. A null URI is logged to the ELK logger instead, and a
 * resolve error goes to UcLoggerPlugin.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.branch.BranchConfigResponse
import com.welbevia.reactnative.core.deeplink.branch.BranchMigrationHelper
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.welbevia.core.DeeplinkActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import plugin.UcLoggerPlugin

@SuppressLint("LogNotTimber")
object BranchWrapper : BaseWrapper() {

    /**
     * isBranchUrl returns true when this query parameter is present, whatever its value.
     */
    const val branchReferrerKey = "_branch_referrer"

    @JvmStatic
    fun handleBranchDeeplink(activity: Activity) {
        getConfigFromUrl(activity)
    }

    private fun getConfigFromUrl(activity: Activity) {
        val data = activity.intent.data
        val deeplinkMigrationHelper = BranchMigrationHelper()
        // Nothing happens when the intent has no data or its host is not the invite host.
        if (data != null && "invite.service.example" == data.host) {
            val uri: String = data.toString()
            deeplinkMigrationHelper.fetchBranchUrlConfig(uri, false, getMigrationHelperCallback(activity))
        }
    }

    private fun getMigrationHelperCallback(activity: Activity): PluginCallback<BranchConfigResponse, BranchConfigResponse> {
        return object : PluginCallback<BranchConfigResponse, BranchConfigResponse> {
            /**
             * Only logs the failure; no navigation happens on this path.
             */
            override fun error(response: BranchConfigResponse) {
                val data = LoggerPluginData()
                data.logLevel = "error"
                data.errorMessage = "Branch deeplink failed to resolve, error: ${response.error}"
                data.errorType = "errorLog"
                UcLoggerPlugin.logEvent(this, data)
            }

            override fun success(response: BranchConfigResponse) {
                // Navigation proceeds only when Branch redirection is disabled and parameters came
                // back; otherwise success does nothing.
                if (response.isBranchRedirectionDisabled && response.branchDeeplinkParams != null) {
                    val jsonObject = response.branchDeeplinkParams ?: JSONObject()
                    val uri = parseUri(jsonObject)
                    handleNavigation(activity, jsonObject, uri)
                }
            }
        }
    }

    private fun parseUri(jsonObject: JSONObject): Uri? {
        // An explicit deeplink entry wins. If it is absent or getString throws, the URI is rebuilt
        // from the remaining parameters.
        val deeplinkUri = if (jsonObject.has("deeplink")) {
            try {
                Uri.parse(jsonObject.getString("deeplink"))
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        } else null
        return deeplinkUri ?: getUriFromParams(jsonObject)
    }

    private fun updateUtmAndLogEventForDeeplinkForBranch(jsonObject: JSONObject, uri: Uri) {
        Deeplink.resetSession()
        // The lambda sets fields on the deeplink data receiver. UTM source, campaign and medium
        // come from ~channel, ~campaign and ~feature, and optString gives an empty string for
        // missing keys.
        DeeplinkHelper.updateDeeplinkData {
            utmSource = jsonObject.optString("~channel")
            utmCampaign = jsonObject.optString("~campaign")
            utmMedium = jsonObject.optString("~feature")
            this.triggerSource = DeeplinkSource.BRANCH_LINK.type
            this.deeplink = uri.toString()
        }
        DeeplinkAnalytics.trackDeeplinkEvent(
            BranchWrapper::class.java.simpleName,
            "branch_deeplink_received",
            DeeplinkEvent.DEEPLINK_RECEIVED.value
        )
    }

    private fun getUriFromParams(referringParams: JSONObject?): Uri? {
        // Returns null for null params, or when +clicked_branch_link holds the boolean false. A
        // string "false" would not match this check.
        return if (referringParams == null || (referringParams.has("+clicked_branch_link") && referringParams["+clicked_branch_link"] == false)) {
            null
        } else {
            val sb = Uri.parse(getQueryString(referringParams))
            // Rejects an empty params object and a bare "?", which getQueryString returns when
            // every key was skipped. For example, params holding only ~channel and
            // +clicked_branch_link give "?" and thus null.
            if (referringParams.toString() != "{}" && sb != null && sb.toString() != "?" && sb.toString() != "{}") sb else null
        }
    }

    /**
     * Builds "key=value&" pairs in the JSON object's key order after a leading "?", leaving a
     * trailing "&". Values are appended through their string form without encoding, so
     * {"screen":"home","~channel":"sms"} gives "?screen=home&". If a JSONException occurs midway,
     * the pairs built so far are returned.
     */
    private fun getQueryString(jsonObject: JSONObject): String {
        val sb = StringBuilder()
        try {
            val keysItr: Iterator<String> = jsonObject.keys()
            sb.append("?")
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                // Branch's own keys are not forwarded as query parameters
                if ("bigPic" == key || key.startsWith("~") || key.startsWith("$") || key.startsWith("+")) {
                    continue
                }
                sb.append(key)
                sb.append("=")
                sb.append(jsonObject.get(key))
                sb.append("&")
            }
        } catch (e: JSONException) {
            UcSharedLogger.reportException(e)
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun logoutUser(context: Context) {
    }

    /**
     * The intent carries the URI and two boolean extras. Session and UTM data are updated before
     * startActivity, so they are in place when the activity starts.
     */
    private fun handleNavigation(activity: Activity, jsonObject: JSONObject, uri: Uri?) {
        uri?.let {
            val startIntent = Intent(activity, DeeplinkActivity::class.java)
            startIntent.data = uri
            startIntent.putExtra("data", true)
            startIntent.putExtra("branch_force_new_session", true)
            updateUtmAndLogEventForDeeplinkForBranch(jsonObject, uri)
            activity.startActivity(startIntent)
        } ?: run {
            // With no resolved URI, the failure is logged against the activity's original intent
            // URI. If that is also null, nothing is logged.
            activity.intent.data?.let {
                logBranchDeeplinkRedirectionFailed(it, "Branch init failed. Caused by - Uri from referring params is null")
            }
        }
    }

    private fun logBranchDeeplinkRedirectionFailed(uri: Uri, message: String) {
        (Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger?)?.logEventWithMessages(uri, object : DeeplinkLogEvent {
            override val name: String
                get() = "branch_deeplink_redirection_failed"
        }, message)
    }

    private fun withLoader(activity: Activity, work: () -> Unit) {
        if (activity is BottomNavigationBaseActivity) {
            activity.setLoaderVisibility2(true)
            work()
            activity.setLoaderVisibility2(false)
        } else {
            work()
        }
    }


    @JvmStatic
    fun isBranchUrl(url: Uri): Boolean {
        return url.getQueryParameter(branchReferrerKey) != null
    }
}
