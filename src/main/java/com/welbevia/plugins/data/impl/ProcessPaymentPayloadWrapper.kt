/*
 * Wraps a required PaymentProcessPayload with nullable requestId and service, plus an initPayload
 * that defaults to null.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class ProcessPaymentPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val initPayload: InitiateSDKPayload? = null,
    val payload: PaymentProcessPayload
)
