/*
 * Carries the action, amount, client auth token and nested data of an eligibility check, all
 * nullable, under fixed JSON key names.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityPayload(
    @SerializedName("action") val action: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("clientAuthToken") val clientAuthToken: String?,
    @SerializedName("data") val data: CheckEligibilityData?
)
