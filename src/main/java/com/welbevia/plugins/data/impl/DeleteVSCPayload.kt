/*
 * Pairs a nullable action string with the non-null card to delete.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeleteVSCPayload(
        val action: String?,
        val card: DeleteVSCCardData
)
