/*
 * Handles AppsFlyer unified deep link results. A FOUND result with a deep link value resets the
 * Deeplink session and stores the link with a deferred or direct trigger source. It then opens
 * DeeplinkActivity or hands the Uri to the optional fallback handler. NOT_FOUND is ignored and any
 * other status is tracked as an error. Routing uses the same host, scheme and isNewScheme test as
 * the conversion path, but campaign and media source come from the DeepLink object and the link's
 * PID parameter.
 */
package com.welbevia.reactnative.core.deeplink.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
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

class AppsflyerUdlListener(private val context: Context) : DeepLinkListener {

  /**
   * Public and resolved on first use; here only the missing-value and exception branches use it.
   */
  val deeplinkEventLogger: DeeplinkElkLogger by lazy {
    Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
  }
  val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

  override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
    when (deepLinkResult.status) {
      DeepLinkResult.Status.FOUND -> {
        loggerPlugin.logInfo(this, "This deferred deeplink status found")
        val deepLinkObj = deepLinkResult.deepLink

        // A missing object is tracked to analytics only, with no ELK event, unlike the
        // missing-value case below.
        if (deepLinkObj == null) {
          DeeplinkAnalytics
              .trackDeeplinkEvent(
                  javaClass.simpleName,
                  "appsflyer def deeplink sdk deeplinkObj not found",
                  DeeplinkEvent.DEEPLINK_ERROR.value,
                  "Appsflyer UDL: Could not extract deep link object")
          return
        }

        // isDeferred is nullable, so == true treats null as a direct link both here and for
        // triggerSource.
        if (deepLinkObj.isDeferred == true) {
          loggerPlugin.logInfo(this, "This is a deferred deep link")
        } else {
          loggerPlugin.logInfo(this, "This is a direct deep link")
        }

        try {
          val deepLinkValue = deepLinkObj.deepLinkValue
          if (deepLinkValue == null) {
            DeeplinkAnalytics
                .trackDeeplinkEvent(
                    javaClass.simpleName,
                    "appsflyer deeplink sdk deeplinkValue not found",
                    DeeplinkEvent.DEEPLINK_ERROR.value,
                    "Appsflyer UDL: Could not extract deep link value from deeplinkObj")
            deeplinkEventLogger.logEvent(
                Uri.parse("empty_deeplink_dummy_value_udl"),
                object :
                    DeeplinkLogEvent {
                  override val name: String
                    get() = "appsflyer_deeplink_redirection_failed"
                })
            return
          }
          var uri = Uri.parse(deepLinkValue)

          Deeplink.resetSession()
          // Receiver lambda writing the stored record; a null campaignId or absent PID parameter
          // is stored as the text "null".
          DeeplinkHelper.updateDeeplinkData {
            deeplink = uri.toString()
            triggerSource =
                if (deepLinkObj.isDeferred == true) {
                  DeeplinkSource.APPSFLYER_DEFERRED_LINK_CLICKED.type
                } else {
                  DeeplinkSource.APPSFLYER_LINK_CLICKED.type
                }
            campaignId = deepLinkObj.campaignId.toString()
            // getQueryParameter is case-sensitive, so only PID matches, and it throws on a
            // non-hierarchical Uri such as mailto:x, which the catch handles.
            mediaSource = uri.getQueryParameter("PID").toString()
          }

          if (uri.host == "www.app-links.example" &&
              uri.scheme == "https" &&
              Deeplink.isNewScheme(uri)) {
            DeeplinkAnalytics
                .trackDeeplinkEvent(
                    javaClass.simpleName,
                    "appsflyer new deeplink received through UDL, deferred: ${deepLinkObj.isDeferred}",
                    DeeplinkEvent.DEEPLINK_RECEIVED.value)

            context.startActivity(
                Intent(context, DeeplinkActivity::class.java)
                    .setData(uri)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
          } else {
            DeeplinkAnalytics
                .trackDeeplinkEvent(
                    javaClass.simpleName,
                    "appsflyer new deeplink not received through UDL, opening old flow, deferred: ${deepLinkObj.isDeferred}",
                    DeeplinkEvent.DEEPLINK_RECEIVED.value)

            // With no fallback handler registered, the link is stored and tracked but nothing
            // opens.
            Deeplink.getAppsflyerDeferredDeeplinkFallbackHandler()?.handleFallback(context, uri)
          }
        } catch (e: Exception) {
          // Exceptions from parsing, storage, routing or the handler end here, tracked with the
          // message and logged to ELK under a fixed Uri.
          DeeplinkAnalytics
              .trackDeeplinkEvent(
                  javaClass.simpleName,
                  "appsflyer udl deeplink sdk exception occurred during processing",
                  DeeplinkEvent.DEEPLINK_ERROR.value,
                  "Appsflyer UDL: Exception occurred: ${e.message}")
          deeplinkEventLogger.logEvent(
              Uri.parse("empty_deeplink_dummy_value_exception_udl"),
              object :
                  DeeplinkLogEvent {
                override val name: String
                  get() = "appsflyer_deeplink_redirection_failed"
              })
          return
        }
      }
      // No deep link for this launch; nothing is tracked or logged.
      DeepLinkResult.Status.NOT_FOUND -> {}
      else -> {
        // Any other status, such as ERROR; the error is interpolated into the analytics message,
        // giving "null" if absent.
        val error = deepLinkResult.error
        DeeplinkAnalytics
            .trackDeeplinkEvent(
                javaClass.simpleName,
                "appsflyer UDL def deeplink sdk returned error",
                DeeplinkEvent.DEEPLINK_ERROR.value,
                "$error")
      }
    }
  }
}
