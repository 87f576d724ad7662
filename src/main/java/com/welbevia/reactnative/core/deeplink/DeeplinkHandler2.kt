/*
 * Resolves one deeplink. startProcessing stores the URI in Deeplink.dlURI, turns its path into a
 * key and asks the app's deeplink plugin to resolve it, with this object receiving the answer. On
 * success the returned JSON becomes Deeplink.globalConfig and the processor chain built in init
 * runs. A DeeplinkBaseException from that chain is logged and sent to a web or error-page
 * fallback. On error the plugin's JSON picks the fallback instead. Both failure paths cast context
 * to Activity and finish its task affinity.
 */
package com.welbevia.reactnative.core.deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.welbevia.plugins.PluginCallback
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.fallbackHandling.ErrorPageFallback
import com.welbevia.reactnative.core.deeplink.fallbackHandling.WebFallback
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkLogger
import com.welbevia.reactnative.core.deeplink.processor.BottomTabsProcessor
import com.welbevia.reactnative.core.deeplink.processor.DeeplinkConfigProcessor
import com.welbevia.reactnative.core.deeplink.processor.DeeplinkRedirectionProcessor
import com.welbevia.reactnative.core.deeplink.processor.HandlerChainProcessor
import org.json.JSONObject

class DeeplinkHandler2(private var context: Context, private var uri: Uri) : PluginCallback<JSONObject, JSONObject> {

    /**
     * Lazy instantiation of DeeplinkElkLogger
     */
    private val elkLogger: Lazy<DeeplinkElkLogger> = lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
    }

    private val deeplinkPlugin = lazy { UcReactApplication.getInstance().deeplinkPlugin }

    /**
     * Lazy instantiation of DeeplinkLogger for logging errors in ELK and Crashlytics.
     */
    private val elkAndCrashlyticsLogger: Lazy<DeeplinkLogger?> = lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK_AND_CRASHLYTICS)
    }

    private var configProcessor = DeeplinkConfigProcessor()
    private var paramsProcessor = HandlerChainProcessor(context)
    private var locationProcessor = BottomTabsProcessor(context)
    private var redirectionProcessor = DeeplinkRedirectionProcessor(context)

    /**
     * Links the four processors so the chain begins at configProcessor and goes on through params,
     * location and redirection, in that order.
     */
    init {
        configProcessor.setNext(paramsProcessor)
            .setNext(locationProcessor)
            .setNext(redirectionProcessor)
    }

    override fun error(e: JSONObject) {
        // Missing keys fall back to defaults: errorMessage becomes an empty string and
        // fallbackToWeb becomes false, so an empty object takes the error-page branch.
        val errorMessage = e.optString("errorMessage", "")
        val fallbackToWeb = e.optBoolean("fallbackToWeb", false)
        if(fallbackToWeb) {
            elkLogger.value.logEventWithMessages(
                Deeplink.dlURI,
                object : DeeplinkLogEvent {
                    override val name: String
                        get() = "new_deeplink_redirected_to_web_for_non_matching_config_key"
                },
                errorMessage)
            WebFallback(context, Deeplink.dlURI).redirectToWeb()
        } else {
            elkLogger.value.logEventWithMessages(
                Deeplink.dlURI,
                object : DeeplinkLogEvent {
                    override val name: String
                        get() = "deeplink_config_not_received_from_bundle"
                },
                errorMessage)
            ErrorPageFallback(context).redirectToErrorPage()
        }
        // The session is reset before the activity stack is closed. finishAffinity ends this
        // Activity and those below it with the same affinity, and the cast throws if context is
        // not an Activity.
        Deeplink.resetSession()
        (context as Activity).finishAffinity()
    }

    override fun success(s: JSONObject) {
        try {
            // The config is stored before the chain starts, and the chain begins with a null
            // bundle. Only DeeplinkBaseException is caught here, so any other exception propagates
            // to the caller of success.
            Deeplink.globalConfig = s
            configProcessor.process(null)
        } catch (e: DeeplinkBaseException) {
            handleValidationFailure(e, Deeplink.dlURI)
            (context as Activity).finishAffinity()
        }
    }

    /**
     * Builds the lookup key from the path alone, so a URI with path /a/b and query x=1 gives
     * "a/b". An empty path throws with Deeplink.dlURI rather than dlURL, which is why
     * startProcessing sets dlURI first.
     */
    fun joinPathSegments(dlURL: Uri): String {
        val pathSegments = dlURL.pathSegments
        if (pathSegments.isEmpty()) {
            throw DeeplinkUrlKeyNotFoundInUrlException(Deeplink.dlURI)
        }
        return pathSegments.joinToString("/")
    }

    fun handleValidationFailure(exception: DeeplinkBaseException, uri: Uri) {
        // Skipped when the ELK_AND_CRASHLYTICS logger is null; the analytics event below is
        // tracked either way.
        elkAndCrashlyticsLogger.value?.logError(
            exception.deeplinkUrl,
            exception.errorType,
            exception.customMessage
        )

        DeeplinkAnalytics.trackDeeplinkEvent(
            this::class.java.simpleName,
            "validation_failed",
            DeeplinkEvent.DEEPLINK_ERROR.value,
            "Error: ${exception.customMessage}"
        )
        // Both URL-key exceptions go to the web fallback with the given uri; every other exception
        // type shows the error page.
        when (exception) {
            is DeeplinkUrlKeyNotFoundInConfigException,
            is DeeplinkUrlKeyNotFoundInUrlException -> {
                WebFallback(context, uri).redirectToWeb()
            }
            else -> {
                ErrorPageFallback(context).redirectToErrorPage()
            }
        }
    }

    fun startProcessing() {
        // dlURI must be set first because joinPathSegments and both callbacks read it. A path-less
        // URI throws here, before the plugin is called.
        Deeplink.dlURI = uri
        deeplinkPlugin.value.resolveDeeplink(joinPathSegments(uri), this)
    }

}
