package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * What the video views take from their manager: the shared bandwidth meter and the retry policy
 * of media loads.
 */
interface ReactExoplayerConfig {
    fun getBandwidthMeter(): BandwidthMeter?

    fun createLoadErrorHandlingPolicy(minLoadRetryCount: Int): LoadErrorHandlingPolicy
}
