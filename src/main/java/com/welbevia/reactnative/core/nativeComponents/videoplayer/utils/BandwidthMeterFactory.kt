/*
 * Gives the video players their bandwidth meter and load-retry policy. build() and
 * getBandwidthMeter() return the same lazily made meter, so all players using one factory share a
 * single bandwidth estimate.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * The default ReactExoplayerConfig: one DefaultBandwidthMeter per factory, built on first use, and
 * loads retried at least minLoadRetryCount times.
 */
class BandwidthMeterFactory(context: Context) : ReactExoplayerConfig {
    /**
     * The meter is built from the application context, not from the context passed in.
     */
    private val bandwidthMeter: DefaultBandwidthMeter by lazy {
        DefaultBandwidthMeter.Builder(context.applicationContext).build()
    }

    fun build(): BandwidthMeter? = bandwidthMeter

    override fun getBandwidthMeter(): BandwidthMeter? = bandwidthMeter

    /**
     * Each call makes a new policy and passes the count straight to
     * DefaultLoadErrorHandlingPolicy.
     */
    override fun createLoadErrorHandlingPolicy(minLoadRetryCount: Int): LoadErrorHandlingPolicy =
        DefaultLoadErrorHandlingPolicy(minLoadRetryCount)
}
