/*
 * Models the JSON content of a trial subscription bottom sheet, mapped by Gson through the
 * SerializedName keys, and is Parcelable so it can be passed between Android components.
 * @Parcelize generates the Parcel code from the constructor properties, so a property added here
 * is carried without hand-written code, as long as its type can be parcelled.
 */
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
    val subTitle: String?,

    @SerializedName("plan_selection_text")
    val planSelectionText: String?,

    @SerializedName("plans")
    val plans: List<Plan>?,

    @SerializedName("primary_cta")
    val primaryCta: CtaInfo?,

    @SerializedName("secondary_cta")
    val secondaryCta: CtaInfo?,

    @SerializedName("subscription_type")
    val subscriptionType: String?,

    @SerializedName("company_label")
    val companyLabel: String?,

    @SerializedName("is_auto_added")
    val isAutoAdded: Boolean,
) : Parcelable
