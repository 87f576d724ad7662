/*
 * Bridges JavaScript network calls to the network plugin. Each request method pairs the parsed
 * body with a header map holding the request type and this module's tag, then hands both to
 * performNetworkRequest. That method checks the device plugin first, then calls makeRequest, which
 * picks sendGet or sendPost by the type stored in the map. Success resolves the promise with text;
 * failures reject through promiseRejector with numeric codes from 90001 to 90005, so the caller
 * can tell which step failed. Only performPostRequest applies the login and OTP token checks.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.LoginPlugin
import com.welbevia.reactnative.R
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.modules.helper.PromiseErrorObject
import com.welbevia.reactnative.modules.helper.PromiseRejector
import com.welbevia.reactnative.modules.helper.PromiseRejectorImpl
import com.welbevia.reactnative.processor.impl.NetworkCallDataProcessor
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.showToast
import org.json.JSONException
import org.json.JSONObject

class NetworkModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    override fun getName() = "NetworkCall"

    override fun getTag() = "NetworkModule"

    /**
     * One rejector is shared by every method here, so all rejections take the same shape.
     */
    internal val promiseRejector: PromiseRejector = PromiseRejectorImpl()

    /**
     * A blocking synchronous method returns its value straight to JavaScript rather than through a
     * promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isUserLoggedIn(): Boolean {
        val plugin = getDeviceInfoPlugin()
        // The result of proceedAsyncContext is cast to Boolean, so a null or non-Boolean result
        // throws.
        return proceedAsyncContext {
            return@proceedAsyncContext plugin.isLocationEnabled(it)
        } as Boolean
    }

    @ReactMethod
    fun onLoginClick() {
        // The plugin is fetched from the registry on each call rather than through providePlugin;
        // the cast throws if the registry holds another type.
        val plugin = UcReactApplication.getInstance().pluginRegistry.getPlugin(PluginType2.LOGIN) as LoginPlugin
        proceedSyncContext {
            plugin.logout(it)
        }
    }

    @ReactMethod
    fun onLogoutClick(promise: Promise) {
        val plugin = UcReactApplication.getInstance().pluginRegistry.getPlugin(PluginType2.LOGIN) as LoginPlugin
        proceedSyncContext {
            plugin.checkSession(it, object : PluginCallback<Boolean, Throwable> {
                override fun success(value: Boolean) = resolveResult(value)

                override fun error(e: Throwable) =
                    promiseRejector.rejectWithThrowable(promise, 90001, e)

                private fun resolveResult(value: Boolean) = promise.resolve(value)
            })
        }
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun performPostRequest(
        httpUrl: String,
        body: ReadableMap,
        extras: ReadableMap,
        promise: Promise
    ) {
        val networkCallData = NetworkCallDataProcessor().parseNetworkCallData(body)
        val hashMap = HashMap<String, String>()
        hashMap[REQUEST_TYPE] = POST_REQUEST
        hashMap[REQUEST_TAG] = tag

        JsonConverter.toJsonObject(extras)?.let {
            val headerExtrasObject = it.optJSONObject("headersExtras")
            // Stored as JSON text; "{}" is used when extras has no object under this key.
            hashMap["headersExtras"] = headerExtrasObject?.toString() ?: "{}"

            // isAuthRequired defaults to true. Example: extras with isAuthRequired true while the
            // user is logged out rejects with 90002, and no request is sent.
            val isAuthRequired: Boolean = it.optBoolean("isAuthRequired", true)
            networkCallData.isAuthRequired = isAuthRequired

            if (isAuthRequired) {
                if (getUserInfoPlugin().isLoggedIn()) {
                    performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
                } else {
                    val msg = "performPostRequest called for $httpUrl with auth required but user is logged out"
                    getLoggerPlugin().logInfo(this@NetworkModule, msg)
                    promiseRejector.rejectWithMessage(promise, 90002, msg)
                }
            } else {
                // Read only when login auth is off, and it also defaults to true. For example,
                // extras {"isAuthRequired": false} still needs a non-empty access token, or the
                // call rejects with 90003.
                val isOtpAuthRequired: Boolean = it.optBoolean("isOtpAuthRequired", true)
                networkCallData.isOtpAuthRequired = isOtpAuthRequired
                if (isOtpAuthRequired) {
                    if (!getUserInfoPlugin().getAccessToken().isNullOrEmpty()) {
                        performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
                    } else {
                        val msg = "performPostRequest called for $httpUrl with otp auth required but otp token does not exist"
                        getLoggerPlugin().logInfo(this@NetworkModule, msg)
                        promiseRejector.rejectWithMessage(promise, 90003, msg)
                    }
                } else performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
            }
        }
    }

    /**
     * doPost, doPut, doGet and doGatewayPost skip the extras and auth checks of
     * performPostRequest. doGatewayPost builds the same map as doPost.
     */
    @ReactMethod
    fun doPost(httpUrl: String, body: ReadableMap, promise: Promise) {
        val networkCallData = NetworkCallDataProcessor().parseNetworkCallData(body)
        val hashMap = HashMap<String, String>()
        hashMap[REQUEST_TYPE] = POST_REQUEST
        hashMap[REQUEST_TAG] = this.tag
        performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
    }

    @ReactMethod
    fun doPut(httpUrl: String, body: ReadableMap, promise: Promise) {
        val networkCallData = NetworkCallDataProcessor().parseNetworkCallData(body)
        val hashMap = HashMap<String, String>()
        hashMap[REQUEST_TYPE] = PUT_REQUEST
        hashMap[REQUEST_TAG] = this.tag
        performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
    }

    @ReactMethod
    fun doGet(httpUrl: String, promise: Promise) {
        val hashMap = HashMap<String, String>()
        hashMap[REQUEST_TYPE] = GET_REQUEST
        hashMap[REQUEST_TAG] = this.tag
        // GET sends a NetworkPluginData built directly rather than parsed from a JavaScript body.
        val NetworkCallData = NetworkPluginData("")
        performNetworkRequest(httpUrl, NetworkCallData, hashMap, promise)
    }

    @ReactMethod
    fun doGatewayPost(httpUrl: String, body: ReadableMap, promise: Promise) {
        val networkCallData = NetworkCallDataProcessor().parseNetworkCallData(body)
        val hashMap = HashMap<String, String>()
        hashMap[REQUEST_TYPE] = POST_REQUEST
        hashMap[REQUEST_TAG] = this.tag
        performNetworkRequest(httpUrl, networkCallData, hashMap, promise)
    }

    private fun performNetworkRequest(
        httpUrl: String, requestData: NetworkPluginData,
        map: HashMap<String, String>, promise: Promise
    ) {
        // The flag starts false, so an exception from the plugin is logged and then treated as no
        // network.
        var isNetworkAvailable = false
        try {
            isNetworkAvailable = getDeviceInfoPlugin()
                .isLocationEnabled(UcReactApplication.getInstance().application)
        } catch (e: Exception) {
            getLoggerPlugin().logException(e)
        }

        // Without an attached activity the check is skipped and the request goes ahead even when
        // the flag is false.
        if (currentActivity != null && !isNetworkAvailable) {
            currentActivity?.getString(R.string.no_internet_access)?.let { showToast(it) }
            promiseRejector.rejectWithMessage(promise, 90004, "No internet connection")
            return
        }

        makeRequest(httpUrl, requestData, map, object : PluginCallback<String, JSONObject> {
            override fun success(value: String?) {
                // The response text goes to JavaScript as is, including null.
                promise.resolve(value)
            }

            override fun error(e: JSONObject) {
                // 90005 is used when the error carries no code of its own
                val errorCode = e.optInt("errorCode", 90005)
                // Missing fields fall back to defaults, while errorExtras stays null when absent
                // or not an object.
                val errorType = e.optString("errorType", "Unknown error")
                val message = e.optString("message", "Something went wrong.")
                val errorExtras = e.optJSONObject("errorExtras")
                promiseRejector.rejectWithErrorObject(
                    promise,
                    PromiseErrorObject(errorCode, errorType, message, errorExtras)
                )
            }
        })
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Nothing needed
    }

    /**
     * GET requests go through sendGet, whose JSON answer reaches the callback as text; every other
     * request type goes through sendPost.
     */
    private fun makeRequest(
        url: String, data: NetworkPluginData, headers: HashMap<String, String>,
        callback: PluginCallback<String, JSONObject>
    ) {
        // The type key set by the calling method decides the route, so a map without it goes to
        // sendPost.
        if (headers[REQUEST_TYPE] == GET_REQUEST) {
            getNetworkPlugin().sendGet(url, data, headers, object : PluginCallback<JSONObject, JSONObject> {
                override fun success(response: JSONObject) = callback.success(response.toString())
                override fun error(error: JSONObject) = callback.error(error)
            })
        } else {
            // The caller's callback is passed on unchanged, because sendPost already reports text.
            getNetworkPlugin().sendPost(url, data, headers, callback)
        }
    }

    companion object : LazyHolder<NetworkModule, ReactApplicationContext>(::NetworkModule) {
        /**
         * These keys and values are shared by the public methods, which write them, and
         * makeRequest, which reads them.
         */
        private const val REQUEST_TYPE = "REQUEST_TYPE"
        private const val REQUEST_TAG = "REQUEST_TAG"
        private const val POST_REQUEST = "POST"
        private const val GET_REQUEST = "GET"
        private const val PUT_REQUEST = "PUT"
    }
}
