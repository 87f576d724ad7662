/*
 * Gson-mapped app entry of an eligibility check: which checks to run, and a mobile number.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityApps(
    @SerializedName("checkType") val checkType: ArrayList<String>? = null,
    @SerializedName("mobile") val mobile: String?,
)
