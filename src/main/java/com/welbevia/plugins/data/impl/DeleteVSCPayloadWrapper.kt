/*
 * Wraps a delete payload with nullable request id and service strings.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeleteVSCPayloadWrapper(
        val requestId: String?,
        val service: String?,
        val payload: DeleteVSCPayload
)
