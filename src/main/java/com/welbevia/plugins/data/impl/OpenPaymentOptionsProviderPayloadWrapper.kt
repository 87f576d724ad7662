/*
 * Wraps a required payment-options payload with nullable requestId and service; betaAssets
 * defaults to null.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class OpenPaymentOptionsProviderPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val betaAssets: Boolean? = null,
    val payload: OpenPaymentOptionsProviderPayload
)
