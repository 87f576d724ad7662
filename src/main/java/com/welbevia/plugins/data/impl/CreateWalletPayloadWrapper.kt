/*
 * Wraps a create-wallet payload with a request id and service name.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class CreateWalletPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val payload: CreateWalletPayload
)
