package com.welbevia.welbevia.payments.emi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.model.CardType
import kotlinx.parcelize.Parcelize

/** An EMI plan a card payment is split into: the bank's plan (id, name, tenure) as the EMI screens pick it. */
@Parcelize
data class EmiPlan(
    @SerializedName("plan_id") val planId: String?,
    @SerializedName("plan_name") val planName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("emi_detail") val emiDetail: String?,
    @SerializedName("card_type") val cardType: CardType?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("tenure") val tenure: String?,
    @SerializedName("more_detail") val moreDetail: String?,
    @SerializedName("info_text") val infoText: String?,
    @SerializedName("emi_type") val emiType: EmiType?
) : Parcelable
