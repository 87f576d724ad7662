/*
 * Pairs an optional request id and service name with a required card-info payload.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetCardInfoPayloadWrapper(
    val requestId : String?,
    val service : String?,
    val payload : GetCardInfoPayload
)
