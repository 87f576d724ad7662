package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The EMI plans of a payment, bank by bank, and the note shown under no-cost plans. */
@Parcelize
data class EmiPlansResponseModel(
    @SerializedName("banks") val banks: List<EmiBankModel>?,
    @SerializedName("no_cost_emi_description") val noCostEmiDescription: NoCostEmiDescriptionModel?
) : Parcelable
