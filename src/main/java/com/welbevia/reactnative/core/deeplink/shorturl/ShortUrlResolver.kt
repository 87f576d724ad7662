/*
 * Resolves a short URL to its long URL through the application's network plugin. resolve sends the
 * short URL in a JSON body to a fixed gateway path, and a private adapter turns the JSON reply
 * into a ShortUrlResponse for the caller's callback. Errors pass through to the caller unchanged.
 */
package com.welbevia.reactnative.core.deeplink.shorturl

import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.core.UcReactApplication
import org.json.JSONObject

class ShortUrlResolver {
    /**
     * The plugin is looked up from the application singleton on first use, not when the resolver
     * is built.
     */
    private val pluginLazy = lazy {
        UcReactApplication.getInstance().networkPlugin
    }
    private val plugin: NetworkPlugin by pluginLazy

    fun resolve(shortUrl: String, callbackListener: PluginCallback<ShortUrlResponse, Any>) {
        plugin.sendGet(
            url = UC_SHORT_URL_RESOLVE_URL,
            data = NetworkPluginData(UC_SHORT_URL_RESOLVE_URL).apply {
                body = JSONObject().apply {
                    put("shorturl", shortUrl)
                }
            },
            headers = HashMap<String, String>().apply {
                put("REQUEST_TYPE", "POST")
                put("REQUEST_TAG", "ShortUrlResolver")
            },
            callback = ShortUrlCallbackAdapter(callbackListener)
        )
    }

    private class ShortUrlCallbackAdapter(
        private val callbackListener: PluginCallback<ShortUrlResponse, Any>
    ) : PluginCallback<JSONObject, JSONObject> {

        /**
         * Error payloads are forwarded as they arrive, since the listener's error type is Any.
         */
        override fun error(e: JSONObject) {
            callbackListener.error(e)
        }

        override fun success(s: JSONObject) {
            // A reply without the longurl key gives an empty longUrl instead of an error.
            val longUrl = s.optString(PRODUCT_LONG_URL_SERVER_PARAM)
            callbackListener.success(ShortUrlResponse(longUrl))
        }
    }

    companion object {
        private const val UC_SHORT_URL_RESOLVE_URL = "/v2/frontend-platform-gateway/staticConfigs/getUniversalLinkFromShortUrl"
        private const val PRODUCT_LONG_URL_SERVER_PARAM = "longurl"
    }
}
