package com.welbevia.welbevia.payments.emi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An EMI plan a card payment is split into: the bank's plan (id, name, tenure) as the EMI screens pick it. */
@Parcelize
data class EmiPlan(
    @SerializedName("plan_id") val planId: String?,
    @SerializedName("plan_name") val planName: String?,
    @SerializedName("tenure") val tenure: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("emi_type") val emiType: EmiType?,
    @SerializedName("info_text") val infoText: String?
) : Parcelable
