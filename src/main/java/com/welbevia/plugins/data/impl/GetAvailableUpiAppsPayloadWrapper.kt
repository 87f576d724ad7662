/*
 * Pairs an optional request id and service name with a required UPI apps payload.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetAvailableUpiAppsPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val payload: GetAvailableUpiAppsPayload
)
