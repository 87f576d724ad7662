/*
 * Gson-mapped eligibility request that groups app, card and wallet entries into three lists, any
 * of which may be null.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityData(
    @SerializedName("apps") val apps: ArrayList<CheckEligibilityApps>?,
    @SerializedName("cards") val cards: ArrayList<CheckEligibilityCards>?,
    @SerializedName("wallets") val wallets: ArrayList<CheckEligibilityWallets>?,
)
