/*
 * Card lookup request keyed by card bin and client auth token, with two optional support checks
 * that default to false.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetCardInfoPayload(
    val action: String?,
    val cardBin: String?,
    val clientAuthToken: String?,
    val checkMandateSupport: Boolean? = false,
    val checkTokenizeSupport: Boolean? = false
)
