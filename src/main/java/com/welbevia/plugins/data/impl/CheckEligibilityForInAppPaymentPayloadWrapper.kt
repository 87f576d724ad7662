/*
 * Bundles a request id and service name with an in-app-payment eligibility payload.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class CheckEligibilityForInAppPaymentPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val payload: CheckEligibilityForInAppPaymentPayload
)
