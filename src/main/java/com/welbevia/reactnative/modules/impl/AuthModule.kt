/*
 * Bridges login, logout and session queries from JavaScript to a LoginPlugin that must be supplied
 * through providePlugin first. doLogin turns the JavaScript map into a JSON body, adds a device
 * object, and posts it through the network plugin to a URL taken from the login plugin. A response
 * with a token and a user object is stored through the user info plugin. The token is then
 * stripped, an authenticated flag is added, and the result is resolved to JavaScript as a map.
 * Logout and share-app login hand the synchronous context to the login plugin and pass its
 * callback result straight to the promise.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.LoginPlugin
import com.welbevia.reactnative.R
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.showToast
import org.json.JSONObject

class AuthModule(reactContext: ReactApplicationContext) : BaseModule(
    reactContext
) {
    /**
     * These are the header keys and the flag name added to the login result; REQUEST_TYPE is
     * always sent as POST.
     */
    companion object : LazyHolder<AuthModule, ReactApplicationContext>(::AuthModule) {
        private const val REQUEST_TAG = "REQUEST_TAG"
        private const val IS_USER_AUTHENTICATED = "is_user_authenticated"
        private const val POST_REQUEST = "POST"
        private const val REQUEST_TYPE = "REQUEST_TYPE"
    }

    /**
     * This is set only by providePlugin; any bridge method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginPlugin: LoginPlugin;

    @ReactMethod
    fun doLogin(bodyParams: ReadableMap, promise: Promise) {
        // The JavaScript map becomes the JSON body, and a device object is added under "device".
        // The body is attached to the request data after it is constructed.
        val body = JsonConverter.toBodyJson(bodyParams)
        val header = hashMapOf(REQUEST_TYPE to POST_REQUEST, REQUEST_TAG to getTag())
        body.put("device", getDeviceProperties())
        val networkPluginData = NetworkPluginData("").apply { this.body = body }
        // The string returned by loginPlugin.getAccessToken() is used as the POST URL.
        performNetworkRequest(loginPlugin.getAccessToken(), networkPluginData, header, promise)
    }

    private fun getDeviceProperties(): JSONObject {
        return JSONObject().apply {
            put("brand_name", getDeviceInfoPlugin().getDeviceId())
            put("android_id", getDeviceInfoPlugin().getBuildFingerprint())
            put("name", "android")
            put("gcm_id", getDeviceInfoPlugin().getLocale())
            put("model_name", getDeviceInfoPlugin().getAppVersion())
        }
    }

    private fun performNetworkRequest(
        url: String,
        networkPluginData: NetworkPluginData,
        headers: HashMap<String, String>,
        promise: Promise
    ) {
        // When there is a current activity and the isLocationEnabled check fails, a toast is
        // shown, the promise is rejected and the method returns before any request is sent. With
        // no activity, the check is skipped.
        if (currentActivity != null && !getDeviceInfoPlugin().isLocationEnabled(currentActivity!!.applicationContext)) {
            currentActivity?.getString(R.string.no_internet_access)?.let {
                showToast(it)
            }
            promise.reject(Throwable("No internet connection"))
            return
        }
        getLoggerPlugin().logInfo(this, "orion_page_api_call_started", "url $url" + "requestPayload ${networkPluginData.body}")

        getNetworkPlugin().sendPost(
            url,
            networkPluginData,
            headers,
            object :
                PluginCallback<String, JSONObject> {
                override fun success(responseText: String) {
                    val response = JSONObject(responseText)
                    // The auth token is kept out of the logged payload
                    val loggedResponse = JSONObject(response.toString()).apply { remove("token") }
                    getLoggerPlugin().logInfo(this@AuthModule, "orion_page_api_call_ended", "url $url" + "responsePayload $loggedResponse")
                    // optString gives an empty string for a missing key, so a response without a
                    // token takes the "token is empty" rejection branch.
                    val token = response.optString("token")
                    if (token.isNullOrBlank().not()) {
                        val userInfo = response.optJSONObject("user")
                        if (userInfo != null) {
                            try {
                                // The full response, still holding the token, goes to
                                // setUserProfile; the token is removed only after this.
                                getUserInfoPlugin().setUserProfile(response)
                            } catch (e: Exception) {
                                promise.reject(e)
                            }
                        } else {
                            getLoggerPlugin().logMessage(this@AuthModule, "user data is null")
                            promise.reject(Throwable(("user data is null")))
                        }
                        // The token never reaches JavaScript: a response like
                        // {"token":"t","user":{...}} resolves as
                        // {"user":{...},"is_user_authenticated":true}.
                        response.remove("token")
                        response.apply {
                            put(IS_USER_AUTHENTICATED, true)
                        }
                        val writableMap = JsonConverter.toWritableMap(response)
                        getLoggerPlugin().logMessage(this@AuthModule, "resolved response map is $writableMap")
                        promise.resolve(writableMap)
                    } else {
                        promise.reject(Throwable("token is empty"))
                        getLoggerPlugin().logMessage(this@AuthModule, "token is empty")
                    }
                }

                // A network error object is turned into a Throwable whose message is the error's
                // JSON text.
                override fun error(e: JSONObject) {
                    promise.reject(Throwable(e.toString()))
                }
            },
        )
    }

    @ReactMethod
    fun doLogout(bodyParams: ReadableMap, promise: Promise) {
        proceedSyncContext {
            // Logout asks the login plugin to refresh the session with the synchronous context and
            // resolves with the Boolean the plugin reports.
            loginPlugin.refreshSession(it, object : PluginCallback<Boolean, Throwable> {
                override fun success(response: Boolean) {
                    promise.resolve(response)
                }

                override fun error(e: Throwable) {
                    promise.reject(e)
                }
            })
        }

    }


    @ReactMethod
    fun isUserLoggedIn(promise: Promise) {
        // This answers at once from the user info plugin, with no network call.
        promise.resolve(getUserInfoPlugin().isLoggedIn())
    }

    @ReactMethod
    fun performShareAppLogin(bodyParams: ReadableMap, promise: Promise) {
        proceedSyncContext {
            // The promise resolves with the user id string the login plugin fetches, or rejects
            // with the plugin's error.
            loginPlugin.fetchUserId(it, object : PluginCallback<String, Throwable> {
                override fun success(response: String) {
                    promise.resolve(response)
                }

                override fun error(e: Throwable) {
                    promise.reject(e)
                }
            })
        }
    }
    override fun getTag(): String = "AuthModule"
    override fun getName(): String = "AuthModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // A null argument, or one of another type, makes this cast throw, and loginPlugin then
        // stays uninitialised.
        loginPlugin = plugin as LoginPlugin
    }
}
