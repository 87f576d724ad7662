package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A button of the referral blocker bottom sheet.
 */
@Parcelize
data class BottomSheetCta(
    @SerializedName("text")
    val text: String?
) : Parcelable
