/*
 * Handles an incoming short-link intent on an activity. When the intent's data URI has host
 * short.example, it logs and records the arrival, resets the deeplink session and asks
 * ShortUrlResolver to expand the link. On success, a home-like long URL only clears the intent
 * data; any other long URL is relaunched into DeeplinkActivity and the original activity is
 * finished. On failure, two error logs are written. The activity is read from a WeakReference at
 * the start and again inside the success callback before a new screen is started.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkData
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.shorturl.ShortUrlResolver
import com.welbevia.reactnative.core.deeplink.shorturl.ShortUrlResponse
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.welbevia.core.DeeplinkActivity
import plugin.UcLoggerPlugin
import java.lang.ref.WeakReference

/**
 * Class to handle Short URLs
 */
object DeeplinkHandler2 {
    /**
     * Created on first access and cast to DeeplinkElkLogger; the cast throws ClassCastException if
     * the ELK destination returns a different logger type.
     */
    private val loggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger }
    val logger get() = loggerLazy.value

    @JvmStatic
    fun handleShortUrl(activityWeakReference: WeakReference<Activity>) {
        // If the activity has already been collected, nothing is logged or resolved.
        val activity = activityWeakReference.get() ?: return
        val deeplinkUri = activity.intent.data
        val shortUrlResolver = ShortUrlResolver()

        if (deeplinkUri != null && deeplinkUri.host == "short.example") {
            logger.logEvent(
                deeplinkUri,
                object : DeeplinkLogEvent {
                    override val name: String
                        get() = "ubcp_deeplink_triggered"
                }
            )

            // The session is reset before the trigger source and link are written, so the values
            // set next belong to the fresh session.
            Deeplink.resetSession()
            DeeplinkHelper.updateDeeplinkData {
                triggerSource = DeeplinkSource.SHORT_URL_CLICKED.type
                deeplink = deeplinkUri.toString()
            }
            // Inside handleShortUrl, this is DeeplinkHandler2, so its simple name is the tag
            // passed here.
            DeeplinkAnalytics.trackDeeplinkEvent(
                this.javaClass.simpleName,
                "ubcp_deeplink_received",
                DeeplinkEvent.DEEPLINK_RECEIVED.value
            )
            // The outcome arrives through the callback below, which may run after handleShortUrl
            // has returned.
            shortUrlResolver.resolve(
                deeplinkUri.toString(),
                object : PluginCallback<ShortUrlResponse, Any> {
                    override fun success(data: ShortUrlResponse) {
                        // Uri.parse does not throw on a malformed string; it can yield a null
                        // host, which the home check below treats as a home link.
                        val longUrlUri = Uri.parse(data.longUrl)
                        DeeplinkHelper.updateDeeplinkData {
                            triggerSource = DeeplinkSource.LONG_URL_RECEIVED_FROM_SHORT_URL.type
                            deeplink = deeplinkUri.toString()
                        }
                        // Here this is the anonymous callback object, so the name passed differs
                        // from the one at the first tracking call.
                        DeeplinkAnalytics.trackDeeplinkEvent(
                            this.javaClass.simpleName,
                            "long_url_deeplink_received",
                            DeeplinkEvent.DEEPLINK_PROCESSING.value
                        )
                        if (longUrlUri.host.isNullOrEmpty() ||
                            longUrlUri.host == "homescreen" ||
                            longUrlUri.host == "home" ||
                            data.longUrl.startsWith("https://www.app.example/home")
                        ) {
                            // A home link is not redirected; only the consumed intent data is cleared.
                            activity.intent.data = null
                            return
                        }

                        // Launch the deeplink again to initiate the DeeplinkActivity
                        val activityContext = activityWeakReference.get()
                        if (activityContext != null) {
                            // The new intent carries the long URL as its data and a boolean extra
                            // named data set to true.
                            val intent = Intent(activityContext, DeeplinkActivity::class.java).apply {
                                this.data = longUrlUri
                                putExtra("data", true)
                            }
                            activityContext.startActivity(intent)

                            // Clear the data from the intent once we are done processing.
                            activityContext.intent.data = null
                            // The original activity is finished only after the new one is started
                            // and its own intent data is cleared.
                            activityContext.finish()
                        }
                    }

                    // error may be null, in which case the message below shows the text null.
                    override fun error(error: Any?) {
                        logger.logEvent(
                            deeplinkUri,
                            object : DeeplinkLogEvent {
                                override val name: String
                                    get() = "ubcp_deeplink_redirection_failed"
                            }
                        )

                        LoggerPluginData().apply {
                            logLevel = "error"
                            errorMessage = "Short deeplink $deeplinkUri failed to resolve, error: $error"
                            errorType = "errorLog"
                        }.also {
                            // Inside also, this is the anonymous callback object, not
                            // DeeplinkHandler2, and it is the populated LoggerPluginData.
                            UcLoggerPlugin.logEvent(this, it)
                        }
                    }
                }
            )
        }
    }
}
