/*
 * Names which checks to run for a customer id and mobile number, and checkType stays null when the
 * constructor leaves it out.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityWallets(
    @SerializedName("checkType") val checkType: ArrayList<String>? = null,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("mobile") val mobile: String?,
)
