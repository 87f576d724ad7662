/*
 * Fills ShareAppPluginData from a bridge map converted to JSON by JsonConverter.withJsonObject.
 * share_text becomes subject, share_image_url becomes imageUrl, and app_id, when present, becomes
 * link.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.ShareAppPluginData
import com.welbevia.reactnative.utils.JsonConverter

class ShareAppDataProcessor {

    fun parseShareAppData(
        readableMap: ReadableMap
    ) : ShareAppPluginData {
        val shareData = ShareAppPluginData()
        JsonConverter.withJsonObject(readableMap) {
            // has is checked first, so a missing app_id leaves link null instead of calling
            // getString on an absent key.
            val link = if (it.has("app_id")) it.getString("app_id") else null
            shareData.subject = it.getString("share_text")
            shareData.imageUrl = it.getString("share_image_url")
            shareData.link = link
            // text is set to the same fixed string for every input.
            shareData.text = "bpr"
            // the callback's result is an empty function
            return@withJsonObject {}
        }
        return shareData
    }
}
