/*
 * Wraps a nullable card network PAR payload with an optional request id and service name.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetCardNetworkPARPayloadWrapper(
    val requestId : String?,
    val service : String?,
    val payload : GetCardNetworkPARPayload?
)
