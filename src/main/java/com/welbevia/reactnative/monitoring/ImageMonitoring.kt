package com.welbevia.reactnative.monitoring

import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.reactnative.core.UcReactApplication

/**
 * Reports each bucketed image URL the app loads, with the width asked for, the bucket chosen and
 * the screen density, as an "IMAGE_METRICS" log event.
 */
class ImageMonitoring private constructor() {

    fun report(url: String, wantedWidth: Int, bucketSize: Int, widgetId: String?, density: Float) {
        UcReactApplication.getInstance().loggerPlugin.logEvent(this, LoggerPluginData().apply {
            errorType = "IMAGE_METRICS"
            key1 = "url"
            key1Value = url
            key2 = "widget_id"
            key2Value = widgetId ?: ""
            numKey1 = "wanted_width"
            numKey1Value = wantedWidth
            numKey2 = "bucket_size"
            numKey2Value = bucketSize
            key3 = "density"
            key3Value = density.toString()
        })
    }

    companion object {
        val instance: ImageMonitoring by lazy { ImageMonitoring() }
    }
}
