package com.welbevia.welbevia.widgetstore.uc_webview

import org.json.JSONException
import org.json.JSONObject

/**
 * UcWebView calls onEvent for every parsed page message, including actions it does not handle
 * itself.
 */
interface WebEventListener {
    /**
     * Interface method to handle an event sent from web.
     *
     * @param action          webView event.
     * @param event           jsonEvent.
     */
    @Throws(JSONException::class)
    fun onEvent(action: WebViewAction, event: JSONObject)

    /**
     * Interface method to provide callback to caller of which the currently loaded UcWebView webUrl.
     *
     * @param currentUrl URL which will load when UcWebView will be called and this url will be check early.
     */
    fun shouldOverrideUrlLoading(currentUrl: String?): Boolean
}
