/*
 * Receives web view events and forwards only the DISMISS action to the dismiss listener given at
 * construction. Every other action and its payload are ignored. Every URL-loading query is
 * answered with true.
 */
package com.welbevia.welbevia.core.post_request_new.booking.helpers

import android.content.Context
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebEventListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONObject

class WebViewEventHandler(
    private val fragment: Fragment,
    private val context: Context,
    private val mDismissListener: DismissListener
) : WebEventListener {

    override fun onEvent(eventType: WebViewAction, payload: JSONObject) {
        when (eventType) {
            WebViewAction.DISMISS -> mDismissListener.onDismiss()
            else -> {}
        }
    }

    override fun shouldOverrideUrlLoading(currentUrl: String?): Boolean = true
}
