/*
 * Entry activity for incoming deeplink intents. On creation and on each new intent it reads the
 * intent's URI and may swap it for a URL carried in the deep_link_value query parameter. It
 * records the link through DeeplinkHelper and DeeplinkAnalytics, then hands it to DeeplinkHandler2
 * for processing. A missing URI sends the user to the error page and closes the activity.
 * Prerequisite steps report back through onActivityResult, which maps request codes to the
 * ValidationType handlers registered in Deeplink.
 */
package com.welbevia.reactnative.core.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.plugins.type.DeeplinkPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.fallbackHandling.ErrorPageFallback
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkLogger
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.welbevia.core.databinding.DeeplinkLayoutBinding as ActivityDeeplinkBinding

class DeeplinkActivity : AppCompatActivity() {
    lateinit var binding: ActivityDeeplinkBinding

    /**
     * Resolved on first use and may be null; when it is, every error log call below is skipped by
     * the safe call.
     */
    val elkAndCrashlyticsLogger: DeeplinkLogger? by lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK_AND_CRASHLYTICS)
    }

    /**
     * The cast throws if the logger registered for LogDestination.ELK is not a DeeplinkElkLogger,
     * and the failure surfaces at the first logEvent call in handleIntent.
     */
    val elkLogger: DeeplinkElkLogger by lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
    }

    val loggerPlugin: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    val deeplinkPlugin: DeeplinkPlugin by lazy {
        UcReactApplication.getInstance().deeplinkPlugin
    }

    /**
     * Called from onCreate and from onNewIntent. deeplinkUri is a var because a wrapped link may
     * be replaced by the URL it carries before processing starts.
     */
    fun handleIntent(incomingIntent: Intent) {
        var deeplinkUri = incomingIntent.data

        deeplinkUri?.let {
            elkLogger.logEvent(it, object : DeeplinkLogEvent {
                override val name: String get() {
                    return "new_deeplink_triggered"
                }
            })
        }

        // Example: a link whose deep_link_value parameter holds a valid URL is replaced by that
        // parsed URL. If the value is missing or is not a valid URL, a configuration error is
        // logged and the original link is processed unchanged.
        deeplinkUri?.let { uri ->
            if (uri.queryParameterNames?.contains(DEEPLINK_APPSFLYER_LINK_CLICKED_PARAM) == true) {

                elkLogger.logEvent(uri, object : DeeplinkLogEvent {
                    override val name: String get() {
                        return "appsflyer_deeplink_triggered"
                    }

                })

                val deeplinkParamValue = uri.getQueryParameter(DEEPLINK_APPSFLYER_LINK_CLICKED_PARAM)
                if (URLUtil.isValidUrl(deeplinkParamValue)) {
                    deeplinkUri = Uri.parse(deeplinkParamValue)

                    // Only the wrapped-link path resets the session and sets a trigger source; the
                    // plain path below updates only the deeplink field.
                    Deeplink.resetSession()
                    DeeplinkHelper.updateDeeplinkData {
                        deeplink = deeplinkUri!!.toString()
                        triggerSource = DeeplinkSource.APPSFLYER_LINK_CLICKED.type
                    }

                    DeeplinkAnalytics.trackDeeplinkEvent(
                        DeeplinkActivity::class.java.simpleName,
                        "appsflyer new deeplink received",
                        DeeplinkEvent.DEEPLINK_RECEIVED.value
                    )


                } else {
                    elkAndCrashlyticsLogger?.logError(
                        uri,
                        DEEPLINK_APPSFLYER_LINK_CONFIGURATION,
                        DeeplinkErrorType.DEEPLINK_APPSFLYER_LINK_CONFIGURATION.type
                    )

                }
            }
        }

        // Runs for both plain and wrapped links, so for a wrapped link the same unwrapped URL is
        // stored a second time.
        if (deeplinkUri != null) {
            DeeplinkHelper.updateDeeplinkData {
                deeplink = deeplinkUri.toString()
            }

            DeeplinkAnalytics.trackDeeplinkEvent(
                DeeplinkActivity::class.java.simpleName, "start_validation",
                DeeplinkEvent.DEEPLINK_PROCESSING.value
            )

            // From here the outcome is driven by DeeplinkHandler2 and by the results later
            // returned to onActivityResult.
            DeeplinkHandler2(this, deeplinkUri).startProcessing()

        } else {
            // The intent carries no URI, so the error is logged against Deeplink.dlURI.
            elkAndCrashlyticsLogger?.logError(
                Deeplink.dlURI,
                DEEPLINK_URL_NOT_PROVIDED,
                DeeplinkErrorType.DEEPLINK_URL_NOT_PROVIDED.type
            )

            // Handle error, data is empty
            ErrorPageFallback(this@DeeplinkActivity).redirectToErrorPage()
            // finish runs after the redirect is issued, so the error page is started while this
            // activity is still alive.
            finish()
        }
    }

    /**
     * Looks up the prerequisite handler for the given type. Success calls onComplete, and any
     * other result calls onStart on the same handler. The cast throws if that handler is not a
     * DeeplinkCompletionListener.
     */
    fun notifyPrerequisite(prerequisiteType: ValidationType, isSuccess: Boolean) {
        val deeplinkPrerequisiteHandler =
            Deeplink.getDeeplinkPrerequisiteHandler(prerequisiteType) as DeeplinkCompletionListener

        if (isSuccess)
            deeplinkPrerequisiteHandler.onComplete()
        else
            deeplinkPrerequisiteHandler.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loggerPlugin.logMessage(this, "onActivityResult called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")

        // Request codes are matched by value. 5003 reports AUTHENTICATION and 5002 reports
        // LOCATION, each counting as success only on RESULT_OK. 5000 closes this activity together
        // with the activities below it that share its affinity. Other codes are ignored here.
        when (requestCode) {
            5003 -> notifyPrerequisite(ValidationType.AUTHENTICATION, resultCode == RESULT_OK)

            5002 -> notifyPrerequisite(ValidationType.LOCATION, resultCode == RESULT_OK)

            5000 -> finishAffinity()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loggerPlugin.logMessage(this, "onCreate called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")

        binding = ActivityDeeplinkBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        // handleIntent runs last, after the layout is set, and may finish the activity at once
        // when the intent has no URI.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggerPlugin.logMessage(this, "onDestroy called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
        // Each destruction of this activity calls init on the deeplink plugin.
        deeplinkPlugin.init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loggerPlugin.logMessage(this, "onNewIntent called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
        // The new intent is processed directly. getIntent() is not replaced, so the other
        // lifecycle logs keep showing the launching intent's URI.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        loggerPlugin.logMessage(this, "onPause called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
    }

    override fun onResume() {
        super.onResume()
        loggerPlugin.logMessage(this, "onResume called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
    }

    override fun onStart() {
        super.onStart()
        loggerPlugin.logMessage(this, "onStart called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
    }

    override fun onStop() {
        super.onStop()
        loggerPlugin.logMessage(this, "onStop called for new DeeplinkActivity ${this.hashCode()}, URL: ${intent.data} ")
    }


    companion object {
        /**
         * Name of the query parameter that holds the wrapped URL checked in handleIntent.
         */
        private const val DEEPLINK_APPSFLYER_LINK_CLICKED_PARAM = "deep_link_value"
        /**
         * This constant and the next one are passed as the message argument when errors are
         * logged.
         */
        private const val DEEPLINK_APPSFLYER_LINK_CONFIGURATION = "DEEPLINK_APPSFLYER_LINK_CONFIGURATION"
        private const val DEEPLINK_URL_NOT_PROVIDED = "DEEPLINK_URL_NOT_PROVIDED"
    }
}
