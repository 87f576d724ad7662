package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A bank's no-cost and standard EMI plans. */
@Parcelize
data class EmiOptionsModel(
    @SerializedName("no_cost_emis") val noCostEmis: List<NoCostEmiModel>?,
    @SerializedName("standard_emis") val standardEmis: List<StandardEmiModel>?
) : Parcelable
