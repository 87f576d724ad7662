/*
 * Wraps a required wallet payload with an optional request id and service name.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetWalletPayloadWrapper(
    val requestId : String?,
    val service : String?,
    val payload :GetWalletPayload
)
