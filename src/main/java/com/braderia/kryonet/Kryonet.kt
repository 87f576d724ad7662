package com.braderia.kryonet

import android.app.Application
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.LoggerPlugin
import com.braderia.kryonet.downloader.DownloadListener
import com.braderia.kryonet.downloader.DownloadRequest
import com.braderia.kryonet.exception.PluginNotFoundException
import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postoffice.client.PostOfficeClient
import com.braderia.kryonet.postoffice.client.RequestWatcher
import com.braderia.kryonet.postoffice.client.ResponseHandler
import com.braderia.kryonet.utils.SynchronizedLazy
import okhttp3.Interceptor

/**
 * stores and handles all the plugins needed for kryo net
 * This class handles all the configurations and preparations for various components of networking layer
 * @param application is the application which is being used in app
 */
class Kryonet constructor(private val application: Application) {

    /**
     * The companion creates Kryonet through SynchronizedLazy from an Application.
     */
    companion object : SynchronizedLazy<Kryonet, Application>(::Kryonet)

    // put all the required plugins here
    private val requiredPlugins: List<PluginType2> = listOf(
        PluginType2.LOGGER
    )

    private lateinit var pluginRegistry: PluginRegistry

    private var requestQueue: RequestQueue? = null

    private var interceptors: List<Interceptor>? = null

    /**
     * The layer counts as enabled until initialize sets otherwise.
     */
    private var enabled = true


    /**
     * @param url to download the file
     * @param downloadListener to get callback from the client
     * This method downloads the file
     *
     * @param httpRetryPolicy holds details of retries to be attempted
     */
    fun download(
        url: String,
        downloadListener: DownloadListener,
        httpRetryPolicy: HttpRetryPolicy? = null
    ) {
        val downloadRequest = DownloadRequest(0, url, downloadListener, null).apply {
            // Defaults are a 20 000 ms timeout and one retry. A backoff multiplier of 1 keeps each
            // retry at the same timeout.
            setRetryPolicy(DefaultRetryPolicy(
                httpRetryPolicy?.timeOutMilliSeconds ?: 20_000,
                httpRetryPolicy?.retryCount ?: 1,
                1f
            ))

        }
        // Adds to the queue that getRequestQueue creates on first use.
        getRequestQueue()?.add(downloadRequest)

    }

    /**
     * @return list of interceptors
     */
    fun getInterceptors(): List<Interceptor>? {
        return interceptors
    }

    /**
     * @return returns volley request queue, creating it on first use
     */
    fun getRequestQueue() : RequestQueue? {
        // Built once with a HurlStack, then reused by every later call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(application .applicationContext, HurlStack())
        }
        return requestQueue
    }

    /**
     * @param pluginRegistry holds all the plugins needed by networking layer
     * @param responseHandler is used and provided by the client
     * @param requestWatcher is allows client to mutate the request return from made from the networking layer
     * @param isEnabled is used for the enabling or disabling the networking layer
     * @param interceptors is optional returns list of interceptors if provided
     */
    fun initialize(
        pluginRegistry: PluginRegistry,
        responseHandler: ResponseHandler,
        requestWatcher: RequestWatcher,
        isEnabled: Boolean,
        interceptors: List<Interceptor>?
    ) {
        // These fields are set before the plugin check, so they stay set even if that check
        // throws.
        this.pluginRegistry = pluginRegistry
        this.enabled = isEnabled
        this.interceptors = interceptors
        // A missing plugin throws PluginNotFoundException. PostOfficeClient is set up only when
        // the check returns true.
        if (hasRequiredPlugins(pluginRegistry)) {
            PostOfficeClient.init(
                application, responseHandler, requestWatcher
            )
        }

    }

    fun isEnabled(): Boolean {
        return enabled
    }

    val loggerPlugin: LoggerPlugin
        get() {
            // Reading this before initialize throws, because pluginRegistry is lateinit. The cast
            // fails if LOGGER maps to another type.
            return pluginRegistry.getPlugin(PluginType2.LOGGER) as LoggerPlugin
        }

    private fun hasRequiredPlugins(plugin: PluginRegistry): Boolean {
        var result = false
        val availablePlugin = plugin.getPluginTypes()
        requiredPlugins.forEach {
            if (!availablePlugin.contains(it)) {
                throw PluginNotFoundException("$it Plugin not found. Please provide the required plugin")
            }
            // Stays false when requiredPlugins is empty, which would skip PostOfficeClient setup.
            result = true
        }
        return result
    }


}
