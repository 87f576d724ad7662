/*
 * Gson-mapped card entry of an eligibility check: which checks to run, plus the card's alias and
 * bin, each nullable.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityCards(
    @SerializedName("checkType") val checkType: ArrayList<String>? = null,
    @SerializedName("cardAlias") val cardAlias: String?,
    @SerializedName("cardBin") val cardBin: String?,
)
