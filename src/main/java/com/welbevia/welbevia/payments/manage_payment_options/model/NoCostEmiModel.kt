package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A no-cost EMI plan (the bank's interest is waived); isSelected marks the plan picked on the EMI screen. */
@Parcelize
data class NoCostEmiModel(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("emi_detail") val emiDetail: String?,
    @SerializedName("card_type") val cardType: CardType?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("tenure") val tenure: String?,
    @SerializedName("more_detail") val moreDetail: String?,
    @SerializedName("warning") val warning: String?,
    var isSelected: Boolean = false
) : Parcelable
