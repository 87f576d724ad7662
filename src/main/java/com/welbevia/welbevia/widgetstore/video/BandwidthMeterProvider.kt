/*
 * Hands out one shared ExoPlayer DefaultBandwidthMeter, so every caller reads the same bandwidth
 * estimate.
 */
package com.welbevia.welbevia.widgetstore.video

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.welbevia.welbevia.widgetstore.WidgetsApplication

class BandwidthMeterProvider() {



    fun getBandwidthMeter(): DefaultBandwidthMeter = bandwidthMeter

    companion object {
        @JvmField
        val instance = BandwidthMeterProvider()

        @JvmField
        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(WidgetsApplication.context)
    }
}
