package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * Builds the data sources the players read media through: HTTP with the request headers the JS
 * source gave, wrapped so file, asset and content URIs work too. With useBandwidthMeter the
 * transfers feed the shared meter.
 */
class DataSourceFactoryProvider(
    private val context: Context,
    private val bandwidthMeter: DefaultBandwidthMeter
) {
    fun createDataSourceFactory(useBandwidthMeter: Boolean, requestHeaders: Map<String, String>?): DataSource.Factory {
        val factory = DefaultDataSource.Factory(context, createHttpDataSourceFactory(useBandwidthMeter, requestHeaders))
        if (useBandwidthMeter) {
            factory.setTransferListener(bandwidthMeter)
        }
        return factory
    }

    fun createHttpDataSourceFactory(useBandwidthMeter: Boolean, requestHeaders: Map<String, String>?): HttpDataSource.Factory {
        val factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        if (useBandwidthMeter) {
            factory.setTransferListener(bandwidthMeter)
        }
        if (!requestHeaders.isNullOrEmpty()) {
            factory.setDefaultRequestProperties(requestHeaders)
        }
        return factory
    }
}
