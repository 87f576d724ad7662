package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One bank's EMI plans, with its disclaimer. */
@Parcelize
data class EmiBankModel(
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("disclaimer") val disclaimer: String?,
    @SerializedName("emi_options") val emiOptions: EmiOptionsModel
) : Parcelable
