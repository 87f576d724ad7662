/*
 * Passes web-view events to the host: a DISMISS action is forwarded to the dismiss listener, any
 * other action is ignored, and every URL load is intercepted.
 */
package com.welbevia.welbevia.core.homescreen

import android.content.Context
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebEventListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONObject

internal class WebViewEventHandler(
    val fragment: Fragment,
    val context: Context,
    private val mDismissListener: DismissListener
) : WebEventListener {
    override fun onEvent(eventType: WebViewAction, payload: JSONObject) {
        when (eventType) {
            WebViewAction.DISMISS -> {
                // Dismissal ignores the payload, so the listener receives no data from the page.
                mDismissListener.onDismiss()
            }
            else -> {

            }

        }
    }

    // Every URL is handled here; the web view never loads it itself.
    override fun shouldOverrideUrlLoading(currentUrl: String?): Boolean {
        return true
    }

}
