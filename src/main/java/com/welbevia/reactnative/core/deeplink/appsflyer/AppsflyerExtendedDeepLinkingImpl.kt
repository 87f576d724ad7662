/*
 * Passes AppsFlyer conversion and attribution callbacks on to the optional conversion listener. On
 * success it also checks the raw map for af_status, is_first_launch and deep_link_value. A link
 * that matches resets the Deeplink session and is stored through
 * DeeplinkHelper.updateDeeplinkData. It then either opens DeeplinkActivity or goes to the optional
 * fallback handler, and any failure is tracked rather than thrown.
 */
package com.welbevia.reactnative.core.deeplink.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AppsFlyerConversionListener
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkActivity
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper

/**
 * Receives AppsFlyer conversion callbacks. Each callback is passed on to
 * Deeplink.getAppsflyerConversionListener() when one is set. A successful conversion can also route a
 * deferred deep link.
 */
internal class AppsflyerExtendedDeepLinkingImpl(val context: Context) :
    AppsFlyerConversionListener {

  /**
   * Resolved on first access, which in this class happens only inside the exception handler; the
   * cast requires the ELK destination to return a DeeplinkElkLogger.
   */
  private val deeplinkEventLogger: DeeplinkElkLogger by lazy {
    Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
  }
  private val loggerPlugin: LoggerPlugin by lazy {
    UcReactApplication.getInstance().loggerPlugin
  }

  /**
   * The listener is called before any null check, so a null map reaches it as an empty map; for
   * example {af_status="Non-organic", is_first_launch=true} forwards only af_status, because the
   * Boolean is dropped.
   */
  override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
    val conversionDataValues = HashMap<String?, String?>()

    // Only string values are forwarded to the conversion listener
    if (conversionData != null) {
      for ((key, value) in conversionData) {
        if (value != null && value is String) {
          conversionDataValues[key] = value
        }
      }
    }
    Deeplink.getAppsflyerConversionListener()?.onConversionDataSuccess(conversionDataValues)

    if (conversionData == null) {
      return
    }

    // Without af_status the data is neither routed nor logged.
    if (!conversionData.containsKey("af_status")) {
      return
    }

    // Deferred deep links are handled only for non-organic first launches
    if (conversionData["af_status"].toString() == "Non-organic") {
      // A missing is_first_launch key skips routing silently, and comparing via toString lets
      // either a Boolean true or the string "true" match.
      if (conversionData.containsKey("is_first_launch")) {
        if (conversionData["is_first_launch"].toString() == "true") {
          try {
            if (conversionData.containsKey("deep_link_value")) {
              // A non-String or null value makes this cast throw, which lands in the catch below.
              val extractedDeepLinkValue = conversionData["deep_link_value"] as String
              val uri = Uri.parse(extractedDeepLinkValue)

              // Runs before updateDeeplinkData so the reset comes before this link's fields are
              // written.
              Deeplink.resetSession()
              // Lambda with receiver on the stored record; a missing key's toString() yields the
              // text "null", so an absent campaign_id is stored as "null".
              DeeplinkHelper.updateDeeplinkData { val deeplink = this
                deeplink.deeplink = uri.toString()
                deeplink.triggerSource = DeeplinkSource.APPSFLYER_DEFERRED_LINK_CLICKED.type
                deeplink.campaignId = conversionData["campaign_id"].toString()
                deeplink.mediaSource = conversionData["media_source"].toString()
                deeplink.utmMedium = conversionData["~channel"].toString()
                deeplink.utmSource = conversionData["utm_source"].toString()
                deeplink.utmCampaign = conversionData["utm_campaign"].toString()
              }

              if (uri.host == "www.app-links.example" &&
                  uri.scheme == "https" &&
                  Deeplink.isNewScheme(uri)) {
                DeeplinkAnalytics
                    .trackDeeplinkEvent(
                        javaClass.simpleName,
                        "appsflyer new deeplink received through EDL",
                        DeeplinkEvent.DEEPLINK_RECEIVED.value)

                // NEW_TASK is needed to start an activity from a non-Activity Context, and
                // CLEAR_TASK replaces the existing task.
                context.startActivity(
                    Intent(context, DeeplinkActivity::class.java)
                        .setData(uri)
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK))
              } else {
                // When no fallback handler is registered the link stays stored and tracked but
                // nothing opens.
                DeeplinkAnalytics
                    .trackDeeplinkEvent(
                        javaClass.simpleName,
                        "appsflyer new def deeplink not received through EDL, opening old flow",
                        DeeplinkEvent.DEEPLINK_RECEIVED.value)

                // Open old deeplink flow
                Deeplink.getAppsflyerDeferredDeeplinkFallbackHandler()?.handleFallback(context, uri)
              }
            }
          } catch (e: Exception) {
            // Tracked as an error with the exception message, then logged to ELK under a fixed Uri
            // as appsflyer_deeplink_redirection_failed.
            DeeplinkAnalytics
                .trackDeeplinkEvent(
                    javaClass.simpleName,
                    "appsflyer edl deeplink sdk exception occurred during processing",
                    DeeplinkEvent.DEEPLINK_ERROR.value,
                    "Appsflyer UDL: Exception occurred: ${e.message}")
            deeplinkEventLogger.logEvent(
                Uri.parse("empty_deeplink_dummy_value_exception_edl"),
                object :
                    DeeplinkLogEvent {
                  override val name: String
                    get() = "appsflyer_deeplink_redirection_failed"
                })
          }
        } else {
          loggerPlugin.logInfo(this, "Conversion: Not First Launch.")
        }
      }
    } else {
      loggerPlugin.logInfo(this, "Conversion: This is an organic install.")
    }
  }

  /**
   * This and the callbacks below are forwarded unchanged, and are dropped when no listener is set.
   */
  override fun onConversionDataFail(errorMessage: String?) {
    Deeplink.getAppsflyerConversionListener()?.onConversionDataFail(errorMessage)
  }

  override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
    Deeplink.getAppsflyerConversionListener()?.onAppOpenAttribution(attributionData)
  }

  override fun onAttributionFailure(errorMessage: String?) {
    Deeplink.getAppsflyerConversionListener()?.onAttributionFailure(errorMessage)
  }
}
