package lib.app.core.web.listener

import com.welbevia.welbevia.widgetstore.uc_webview.UcWebViewEventTypes
import org.json.JSONObject

/**
 * What a web page hosted by the app reports: its events, and whether a URL may load in place.
 */
interface WebViewListener {
    fun onWebViewEvent(eventType: UcWebViewEventTypes, payload: JSONObject)

    fun canLoadUrl(s: String?): Boolean
}
