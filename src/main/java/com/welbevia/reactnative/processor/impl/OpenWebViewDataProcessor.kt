/*
 * Builds OpenWebViewData from a bridge map: web_url is read directly, and page_title is optional
 * and becomes null when its key is absent.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.OpenWebViewData

class OpenWebViewDataProcessor {

    fun parseWebView(
        readableMap: ReadableMap
    ) : OpenWebViewData {
        return OpenWebViewData(
            readableMap.getString("web_url"),
            readableMap.getStringOrNull("page_title")
        )
    }
}
