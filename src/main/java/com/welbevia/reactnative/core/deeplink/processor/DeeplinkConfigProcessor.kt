/*
 * Resolves the incoming deeplink against the shared global config and passes an enriched bundle
 * down the processor chain. process takes the URI path as the deeplink key and parses the global
 * config JSON into DeeplinkMetaData. It writes the key, config and matching pattern back onto the
 * shared Deeplink object, where later processors read them. It then copies the incoming bundle and
 * adds tab_key, pageType, dlKey, route, alias and path_params, which DeeplinkRedirectionProcessor
 * reads, so this processor has to run before that one.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.DeeplinkUrlKeyNotFoundInUrlException
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkMetaData
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.reactnative.utils.UrlUtils

internal class DeeplinkConfigProcessor: AbstractProcessor() {
    private val deeplinkEventLogger: DeeplinkElkLogger by lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
    }

    /**
     * The exception carries Deeplink.dlURI rather than the argument, but process passes that same
     * URI in, so the two match.
     */
    @Throws(DeeplinkUrlKeyNotFoundInUrlException::class)
    private fun getDlKeyFromURI(dlURL: Uri): String {
        val url = UrlUtils.getUrlPath(dlURL)
        if (url.isEmpty()) {
            throw DeeplinkUrlKeyNotFoundInUrlException(Deeplink.dlURI)
        }
        return url
    }

    /**
     * Matches config segments to URL segments by position, and each config segment starting with
     * ':' names a parameter. For example, config "store/:storeId/item/:itemId" with key
     * "store/42/item/7" gives storeId=42 and itemId=7.
     */
    private fun getPathParamsValue(explodedKey: String, dlKey: String): Bundle {
        val pathParams = Bundle()
        val allConfigKeys = explodedKey.split('/')
        val allDeeplinkKeys = dlKey.split('/')
        // If the segment counts differ, the bundle comes back empty; no partial matching is
        // attempted.
        if (allConfigKeys.size == allDeeplinkKeys.size) {
            for (i in allConfigKeys.indices) {
                // trim(':') strips colons from both ends, so ":id:" is stored under "id".
                if (allConfigKeys[i].startsWith(':')) {
                    pathParams.putString(
                        allConfigKeys[i].trim(':'),
                        allDeeplinkKeys[i]
                    )
                }
            }
        }
        return pathParams
    }

    override fun process(bundle: Bundle?) {

        DeeplinkAnalytics.trackDeeplinkEvent(
            javaClass.simpleName,
            "config_processing_started",
            DeeplinkEvent.DEEPLINK_PROCESSING.value)


        val deeplink = Deeplink
        val dlURL = deeplink.dlURI
        val globalConfig = deeplink.globalConfig

        // An empty path throws here, before any shared Deeplink state is changed, and the
        // exception ends the chain.
        val dlKey = getDlKeyFromURI(dlURL)
        deeplink.key = dlKey
        // Gson parses the config's string form, and any field missing from the JSON stays null in
        // DeeplinkMetaData.
        val config: DeeplinkMetaData = Gson().fromJson(
            globalConfig.toString(),
            DeeplinkMetaData::class.java
        )
        deeplink.config = config
        // The template turns a null deeplinkPath into the text "null" instead of keeping a null.
        val mConfigMatchingPattern = "${config.deeplinkPath}"
        deeplink.configMatchingPattern = mConfigMatchingPattern
        // Working on a copy leaves the caller's bundle unchanged, and the keys put below overwrite
        // any same-named keys that came in.
        val updatedParamBundle = Bundle()
        if (bundle != null) {
            updatedParamBundle.putAll(bundle)
        }
        val tabKey = dlURL.getQueryParameter("tab_key")
        if (tabKey != null) {
            updatedParamBundle.putString("tab_key", tabKey)
        }
        updatedParamBundle.putParcelable("pageType", config.pageType)
        updatedParamBundle.putString("dlKey", dlKey)
        updatedParamBundle.putString("route", config.route)
        updatedParamBundle.putString("alias", config.alias)
        // Both sides are trimmed of '/' so that a leading or trailing slash does not add an empty
        // segment and break the count check. For example, "/store/:id/" and "store/5" both become
        // two segments.
        updatedParamBundle.putBundle("path_params", getPathParamsValue(deeplink.configMatchingPattern.trim('/'), dlKey.trim('/')))


        DeeplinkStateMachine().transitionTo(DeeplinkState.ReceivedState, Deeplink.dlURI)
        deeplinkEventLogger.logEvent(Deeplink.dlURI, object : DeeplinkLogEvent {
            override val name: String
                get() = "new_deeplink_resolved_in_app"
        })
        // These fields are filled through string templates, so null config values are stored as
        // the text "null".
        DeeplinkHelper.updateDeeplinkData {
            deeplinkPath = "${config.deeplinkPath}"
            isAuthenticationRequired = "${config.nativeParams?.authentication}"
            isLocationRequired = "${config.nativeParams?.location}"
            targetScreen = "${config.route}"
            pageType = "${config.pageType}"
        }
        DeeplinkAnalytics.trackDeeplinkEvent(
            javaClass.simpleName,
            "config_processing_completed",
            DeeplinkEvent.DEEPLINK_PROCESSING.value)
        // The enriched copy, not the original bundle, is what the next processor receives.
        super.process(updatedParamBundle)
    }


}
