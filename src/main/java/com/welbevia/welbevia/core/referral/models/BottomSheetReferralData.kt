package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * The bottom sheet a single invite opens: the categories the friend can be referred to.
 */
@Parcelize
data class BottomSheetReferralData(
    @SerializedName("refer_categories")
    val referCategoriesArray: ArrayList<ReferCategoriesItemData>?
) : Parcelable
