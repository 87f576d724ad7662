/*
 * Ends a payment web flow: when the web layer reports a url that starts with the configured web
 * base url, the hosting activity finishes with RESULT_OK and that url as its result.
 */
package com.welbevia.welbevia.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebEventListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONObject

class PaymentWebViewClient(
    val fragment: Fragment,
    val context: Context,
    val mDismissListener: DismissListener
) : WebEventListener {
    override fun onEvent(eventType: WebViewAction, payload: JSONObject) {

    }

    /**
     * Returns false for a url under the base url, after closing; any other url, null included,
     * returns true and leaves the activity open.
     */
    override fun shouldOverrideUrlLoading(currentUrl: String?): Boolean {
        // Reaching the web base url ends the flow and hands the url back to the caller
        if (currentUrl?.startsWith(EnvConstants.UC_WEB_BASE_URL) == true) {
            closeWithResult(currentUrl)
            return false
        }
        return true
    }

    /**
     * The url goes back under the "data" extra; if the fragment has no activity, both safe calls
     * skip and nothing is returned or finished.
     */
    fun closeWithResult(data: String?) {
        val intent = Intent()
        intent.putExtra("data", data)
        fragment.activity?.setResult(Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }
}
