/*
 * Receiver for raw message strings; it may throw JSONException while parsing them.
 */
package com.welbevia.welbevia.widgetstore.uc_webview

import org.json.JSONException

interface JsMessageHandler {
  @Throws(JSONException::class)
  fun onJsMessage(message: String?)
}
