/*
 * Turns a bridge map into DialogPluginData by copying its category_key entry onto a new instance
 * inside the block given to JsonConverter.withJsonObject.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.DialogPluginData
import com.welbevia.reactnative.utils.JsonConverter

class DialogDataProcessor {

    fun parseDialogData(source: ReadableMap): DialogPluginData {
        val dialogPluginData = DialogPluginData()
        JsonConverter.withJsonObject(source) {
            val categoryKey = it.getString("category_key")
            dialogPluginData.categoryKey = categoryKey
            // the block yields an empty callback as its result
            return@withJsonObject {}
        }
        // The value is set only inside the block, so categoryKey is filled only if withJsonObject
        // runs the block before returning.
        return dialogPluginData
    }
}
