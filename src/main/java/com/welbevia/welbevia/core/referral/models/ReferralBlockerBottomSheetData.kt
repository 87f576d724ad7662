/*
 * Content for a referral blocker bottom sheet: a header, an image URL, two call-to-action buttons
 * and invite action data. Gson maps its JSON keys, and @Parcelize generates the Parcelable code.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReferralBlockerBottomSheetData(
    @SerializedName("header") val header: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("primary_cta") val primaryCta: BottomSheetCta,
    @SerializedName("secondary_cta") val secondaryCta: BottomSheetCta,
    @SerializedName("action_data") val actionData: SingleInviteActionData
) : Parcelable
