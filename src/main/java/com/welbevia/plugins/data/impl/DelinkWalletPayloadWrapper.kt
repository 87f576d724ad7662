/*
 * Wraps a wallet delink payload with nullable request id and service.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DelinkWalletPayloadWrapper(
        val requestId: String?,
        val service: String?,
        val payload: DelinkWalletPayload
)
