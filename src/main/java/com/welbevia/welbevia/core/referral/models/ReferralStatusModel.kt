/*
 * Holds the referral status that Gson reads from JSON keys such as "state" and "refer_categories".
 * Parcelize makes it Parcelable, so the whole model can be passed between Android components.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.TrackingData

import kotlinx.android.parcel.Parcelize

/**
 * Only state, trackingData and referCategories are declared non-null. The other fields may be
 * missing from the payload and then read as null.
 */
@Parcelize
data class ReferralStatusModel(
    @SerializedName("state")
    val state: ReferralState,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("sub_heading")
    val subHeading: String?,
    @SerializedName("amount_text")
    val amountText: String?,
    @SerializedName("service_title")
    val serviceTitle: String?,
    @SerializedName("cta")
    val cta: AcceptReferralCtaModel?,
    @SerializedName("tracking_data")
    val trackingData: TrackingData,
    @SerializedName("refer_categories")
    val referCategories: List<CategoryDetail>,
    @SerializedName("referral_asset")
    val referralAsset: PictureObject?,
) : Parcelable
