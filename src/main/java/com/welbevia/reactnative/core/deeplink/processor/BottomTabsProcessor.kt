/*
 * Chooses which bottom tab a deeplink opens and then passes the bundle on. It reads the tab_key
 * string from the bundle, registers a DeeplinkResultListener, and once that reports success it
 * maps the key against the deeplink types to a tab index and opens the default screen there.
 * DeeplinkAnalytics records each step, and errors go to the ELK or Crashlytics logger. Each branch
 * ends by calling AbstractProcessor.process once; on the tab_key path that call waits until the
 * listener fires.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.content.Context
import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkResultListener
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics

class BottomTabsProcessor(val context: Context) : AbstractProcessor() {

    /**
     * Both loggers are looked up only on first use and may be null, which is why every call to
     * them goes through ?.
     */
    private val elkLoggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.ELK) }
    private val elkLogger by elkLoggerLazy

    private val crashlyticsLoggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.CRASHLYTICS) }
    private val crashlyticsLogger by crashlyticsLoggerLazy

    override fun process(bundle: Bundle?) {
        DeeplinkAnalytics.trackDeeplinkEvent(
            this::class.java.simpleName,
            "pre_redirection_processing_started",
            DeeplinkEvent.DEEPLINK_PROCESSING.value
        )
        // If there is no init data listener, or run yields null, the Crashlytics branch at the end
        // logs DEEPLINK_INIT_DATA_NOT_FOUND and passes the bundle on without opening any tab.
        Deeplink.getInitDataListener()?.run {
            val type = bundle?.getString("tab_key")
            // When let yields null, as with no tab_key string in the bundle, the ?: branch below
            // opens index 0 directly without waiting for the listener.
            type?.let {
                DeeplinkAnalytics.trackDeeplinkEvent(
                    this@BottomTabsProcessor::class.java.simpleName,
                    "fetching_bottom_tabs_from_app_config",
                    DeeplinkEvent.DEEPLINK_PROCESSING.value
                )
                // Processing stops here until this listener reports back, and only its callbacks
                // continue the chain.
                setResultListener(context, object : DeeplinkResultListener {
                    override fun onSuccess() {
                        // This stays 0 when the types list is null or holds no matching key, so
                        // both cases fall back to index 0.
                        var index = 0
                        getDeeplinkTypes()?.let { deeplinkTypes ->
                            DeeplinkAnalytics.trackDeeplinkEvent(
                                this::class.java.simpleName,
                                "bottom_tabs_fetched_successfully",
                                DeeplinkEvent.DEEPLINK_PROCESSING.value
                            )
                            // Example: with tab_key "home" and an entry whose key is "home" and
                            // index is 2, the screen opens at 2. An unknown key logs
                            // DEEPLINK_URL_TAB_NOT_FOUND and gives 0.
                            index = deeplinkTypes.find { it.key == type }?.index ?: run {
                                DeeplinkAnalytics.trackDeeplinkEvent(
                                    this::class.java.simpleName,
                                    "tab_key_not_exist_in_bottom_tabs_list",
                                    DeeplinkEvent.DEEPLINK_PROCESSING.value
                                )
                                elkLogger?.logError(
                                    Deeplink.dlURI,
                                    DeeplinkErrorType.DEEPLINK_URL_TAB_NOT_FOUND.name,
                                    DeeplinkErrorType.DEEPLINK_URL_TAB_NOT_FOUND.type
                                )
                                0
                            }
                        }?: run {
                            // This runs only when getDeeplinkTypes() returns null, and index keeps
                            // its 0.
                            DeeplinkAnalytics.trackDeeplinkEvent(
                                this::class.java.simpleName,
                                "bottom_tabs_fetching_failed",
                                DeeplinkEvent.DEEPLINK_PROCESSING.value
                            )
                            elkLogger?.logError(
                                Deeplink.dlURI,
                                DeeplinkErrorType.DEEPLINK_GET_BOTTOM_TABS_IS_NULL.name,
                                DeeplinkErrorType.DEEPLINK_GET_BOTTOM_TABS_IS_NULL.type
                            )
                        }
                        // This is reached in every success case, so a screen opens whenever the
                        // listener succeeds, even when the lookup failed.
                        openDefaultScreen(context, index)
                        DeeplinkAnalytics.trackDeeplinkEvent(
                            this::class.java.simpleName,
                            "pre_redirection_processing_completed",
                            DeeplinkEvent.DEEPLINK_PROCESSING.value
                        )
                        super@BottomTabsProcessor.process(bundle)
                    }

                    // On failure no screen is opened. The fetch is tracked as an error event, and
                    // the bundle still moves on.
                    override fun onFailure() {
                        DeeplinkAnalytics.trackDeeplinkEvent(
                            this::class.java.simpleName,
                            "bottom_tabs_fetching_failed",
                            DeeplinkEvent.DEEPLINK_ERROR.value
                        )
                        DeeplinkAnalytics.trackDeeplinkEvent(
                            this::class.java.simpleName,
                            "pre_redirection_processing_completed",
                            DeeplinkEvent.DEEPLINK_PROCESSING.value
                        )
                        super@BottomTabsProcessor.process(bundle)
                    }
                })
            }?: run {
                openDefaultScreen(context, 0)
                DeeplinkAnalytics.trackDeeplinkEvent(
                    this@BottomTabsProcessor::class.java.simpleName,
                    "pre_redirection_processing_completed",
                    DeeplinkEvent.DEEPLINK_PROCESSING.value
                )
                // This is the same hand-over as in the callbacks, but it is synchronous because no
                // listener was registered.
                super.process(bundle)
            }
        } ?: run {
            crashlyticsLogger?.logError(
                Deeplink.dlURI,
                DeeplinkErrorType.DEEPLINK_INIT_DATA_NOT_FOUND.name,
                DeeplinkErrorType.DEEPLINK_INIT_DATA_NOT_FOUND.type
            )
            super.process(bundle)
        }
    }

}
