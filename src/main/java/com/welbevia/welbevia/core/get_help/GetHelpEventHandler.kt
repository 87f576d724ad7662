/*
 * Acts on actions posted from a web view. It opens profile editing, closes the view through the
 * dismiss listener, or routes a deeplink taken from the payload, and it ignores every other
 * action. It answers true for every URL passed to shouldOverrideUrlLoading.
 */
package com.welbevia.welbevia.core.get_help

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebEventListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONException
import org.json.JSONObject

class GetHelpEventHandler(
  val fragment: Fragment,
  val context: Context,
  val mDismissListener: DismissListener
) : WebEventListener {
  @Throws(JSONException::class)
  override fun onEvent(eventType: WebViewAction, payload: JSONObject) {
    when (eventType) {
      WebViewAction.EDIT_PROFILE -> NavigationUtil.startEditProfileActivity(context, fragment)
      WebViewAction.DISMISS -> mDismissListener.onDismiss()
      WebViewAction.DEEPLINK -> {
        // A body without a uri string parses to an empty Uri, which is still passed on. A payload
        // without a body object makes getJSONObject throw JSONException, which onEvent declares.
        val uri =
          payload.getJSONObject("body")?.let { Uri.parse(it.optString("uri", "")) } ?: Uri.parse("")
        DeeplinkHandler.handleDeeplink(context, DeeplinkHandler.toNewFlowUri(uri))
        return
      }
      else -> {}
    }
  }

  override fun shouldOverrideUrlLoading(currentUrl: String?): Boolean {
    return true
  }
}
