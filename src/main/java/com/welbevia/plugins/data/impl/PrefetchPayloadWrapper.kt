/*
 * Wraps a prefetch payload with requestId and service; all three are nullable and have no
 * defaults.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class PrefetchPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val payload: PrefetchPayload?
)
