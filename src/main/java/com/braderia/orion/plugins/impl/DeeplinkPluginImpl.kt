package com.braderia.orion.plugins.impl

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.DeeplinkPlugin
import com.welbevia.reactnative.core.PluginReactNativeHost
import com.welbevia.reactnative.core.ReactContextListener
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import org.json.JSONObject

/**
 * Deeplink plugin that resolves deeplink configs from static pages or from the JS bundle.
 */
object DeeplinkPluginImpl : DeeplinkPlugin() {
    /**
     * Only one caller is served at a time. A new resolveDeeplink overwrites the previous listener.
     */
    private var configListener: PluginCallback<JSONObject, JSONObject>? = null
    /**
     * Set to true by the timeout so handleDeeplinkData ignores bundle replies that arrive late;
     * each new resolveDeeplink clears it.
     */
    private var configReceived = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds, so the bundle has 9 s to answer after the request is emitted.
     */
    private val TIMEOUT: Long = 9000

    /**
     * Nullable here, while reactContext below uses the non-null host getter.
     */
    private val coreConfig: PluginReactNativeHost? get() = UcReactApplication.getInstance().ucReactNativeHostOrNull
    private val reactContext: ReactContext? get() = UcReactApplication.getInstance().ucReactNativeHost.reactInstanceManager.currentReactContext


    private val timeoutTask = Runnable { onConfigTimeout() }

    /**
     * A timeout reports fallbackToWeb false, while a bundle-reported error reports true.
     */
    private fun onConfigTimeout() {
        configReceived=true
        val error = JSONObject().apply {
            put("errorMessage", "deeplink_config_not_received_from_bundle")
            put("fallbackToWeb", false)
        }
        DeeplinkAnalytics.trackDeeplinkEvent(DeeplinkPluginImpl::class.java.simpleName, "fetching_config_failed", DeeplinkEvent.DEEPLINK_ERROR.value, "config fetch timeout")
        configListener?.error(error)
    }

    /**
     * Clears the pending config listener.
     */
    override fun init() {
        this.configListener = null
    }

    /**
     * Resolves the deeplink path and delivers the configuration.
     * @param deeplinkPath The path of the deeplink to resolve.
     * @param deeplinkConfigListener The listener to receive the config or error.
     */
    override fun resolveDeeplink( deeplinkPath: String, deeplinkConfigListener: PluginCallback<JSONObject, JSONObject> ) {
        // Must be stored before any branch, because every path answers through configListener.
        this.configListener=deeplinkConfigListener
        configReceived = false

        // Check for static page config
        DeeplinkHelper.resolveStaticPage(deeplinkPath)?.let {
            logFetchedConfig()
            // configListener was just set to a non-null value, so a static match always returns
            // here and never reaches the bundle.
            configListener?.let { listener ->
                listener.success(it)
                return
            }
        }
        //dynamic deeplink route : check if JS bundle is already loaded
        coreConfig?.let { _ ->
            val ctx = reactContext
            // A live context means the bundle is loaded, so the request is emitted at once.
            // Otherwise it waits for context creation.
            if (ctx != null) {
                sendConfigRequest(ctx,deeplinkPath)
            } else {
                // The observer is cleared right after the request is sent, so it fires only once.
                fetchConfig (deeplinkPath){
                    UcReactApplication.getInstance().clearInitStatusObserver()
                }
            }
            // Skips the fallback below when a host exists.
            return
        }

        //dynamic deeplink route: fetching async from JS bundle
        fetchConfig (deeplinkPath){
            UcReactApplication.getInstance().clearInitStatusObserver()
        }
    }

    /**
     * Handles the data received from the deeplink.
     * @param config The data received from the deeplink.
     * @param hasError Whether an error occurred during processing.
     * @param errorMessage The error message if an error occurred.
     */
    override fun handleDeeplinkData(config: JSONObject, hasError: Boolean, errorMessage:String?) {
        if(configReceived) return
        // Cancels the pending timeout so it cannot send a second, error result after this reply.
        mainHandler.removeCallbacks(timeoutTask)
        // Handle the deeplink data received
        if (!hasError) {
            logFetchedConfig()
            configListener?.success(config)
        } else {
            val error = JSONObject().apply {
                put("errorMessage",errorMessage.toString())
                put("fallbackToWeb", true)
            }
            configListener?.error(error)
        }
    }

    private fun logFetchedConfig() {
        DeeplinkAnalytics.trackDeeplinkEvent(
            DeeplinkPluginImpl::class.java.getSimpleName(),
            "fetched_config",
            DeeplinkEvent.DEEPLINK_PROCESSING.value
        )
    }

    /**
     * Sends a request to fetch the deeplink config using the given context.
     */
    private fun sendConfigRequest(context: ReactContext, deeplinkPath: String) {
        DeeplinkAnalytics.trackDeeplinkEvent(DeeplinkPluginImpl::class.java.simpleName, "sending_event_to_fetch_config", DeeplinkEvent.DEEPLINK_PROCESSING.value)
        val emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        // The 9 s timeout below is posted even when no emitter is returned, so the caller still
        // gets an error.
        emitter?.emit("get-deeplink-metadata", deeplinkPath)
        // Start 9s timeout
        mainHandler.postDelayed(timeoutTask, TIMEOUT)
    }

    /**
     * Fetches the deeplink config asynchronously if the bundle is not ready.
     * @param deeplinkPath The path of the deeplink to fetch the config for.
     * @param onFallback An optional callback invoked after the config request has been sent.
     */
    fun fetchConfig(deeplinkPath: String, onFallback: (() -> Unit)? = null) {
        // The callback runs on context creation, so the request waits until the bundle has a
        // ReactContext.
        UcReactApplication.getInstance().setInitStatusObserver(object : ReactContextListener {
            override fun onContextCreated(context: ReactContext) {
                sendConfigRequest(context,deeplinkPath)
                onFallback?.invoke()
            }
            override fun onReset() = Unit
        })
    }
}
