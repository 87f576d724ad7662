/*
 * Carries what one invite action needs, as Gson reads it from JSON: the action, the content to
 * share, optional bottom sheet data and the apps to offer. Parcelize makes it Parcelable so it can
 * pass between Android components.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.SharableApps

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * The "share_via" list and the separate "contact_sharing" entry are kept apart. Both are nullable,
 * like every other field here.
 */
@Parcelize
data class SingleInviteActionData (
    @SerializedName("cta_metadata")
    val ctaMetadata: SingleInviteCtaMetaData?,
    @SerializedName("action")
    val action: ActionCtaEnum?,
    @SerializedName("share_image_url")
    val shareImage: String?,
    @SerializedName("share_text")
    val shareText: String?,
    @SerializedName("bottom_sheet_referral_data")
    val bottomSheetReferralData: BottomSheetReferralData?,
    @SerializedName("share_via")
    val shareAppList: ArrayList<SharableApps>?,

    @SerializedName("contact_sharing")
    val contactShare : SharableApps?
):Parcelable
