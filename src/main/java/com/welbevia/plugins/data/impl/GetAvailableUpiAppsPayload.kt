/*
 * Request body for listing UPI apps; every field is nullable, and the four flags default to false
 * when omitted.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetAvailableUpiAppsPayload(
    val action: String?,
    val orderId: String?,
    val getAvailableApps: Boolean? = false,
    val getMandateApps: Boolean? = false,
    val shouldCreateMandate: Boolean? = false,
    val showLoader: Boolean? = false
)
