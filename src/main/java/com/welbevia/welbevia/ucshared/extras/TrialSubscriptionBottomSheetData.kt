package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.subscription.CtaInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrialSubscriptionBottomSheetData(
    @SerializedName("icon")
    val icon: PictureObject?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val sub_title: String?,

    @SerializedName("plan_selection_text")
    val plan_selection_text: String?,

    @SerializedName("plans")
    val plans: List<Plan>?,

    @SerializedName("primary_cta")
    val primary_cta: CtaInfo?,

    @SerializedName("secondary_cta")
    val secondary_cta: CtaInfo?,

    @SerializedName("subscription_type")
    val subscription_type: String?,

    @SerializedName("company_label")
    val companyLabel: String?,

    @SerializedName("is_auto_added")
    val isAutoAdded: Boolean,
) : Parcelable
