/*
 * Accept-referral call to action: title, type and AcceptReferralCtaData, parcelled by @Parcelize,
 * which needs that data class to be Parcelable.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AcceptReferralCtaModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("type") val type: AcceptReferralCtaType,
    @SerializedName("data") val data: AcceptReferralCtaData
) : Parcelable
