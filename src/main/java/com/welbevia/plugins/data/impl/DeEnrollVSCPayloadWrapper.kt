/*
 * Wraps a de-enroll payload with nullable request id and service fields.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeEnrollVSCPayloadWrapper(
    val requestId: String?,
    val service: String?,
    val payload: DeEnrollVSCPayload
)
