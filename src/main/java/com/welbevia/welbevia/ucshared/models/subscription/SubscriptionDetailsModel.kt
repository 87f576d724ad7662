package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.Plan
import kotlinx.android.parcel.Parcelize

/**
 * The customer's subscription as the server sends it with the home feed and category questions:
 * its status (a SubscriptionStatus name) and type (a SubscriptionType name), whether it is active
 * or may be bought, the plan offered by default and the plan the customer picked.
 */
@Parcelize
data class SubscriptionDetailsModel(
    @SerializedName("subscription_status")
    val subscriptionStatus: String = "",
    @SerializedName("subscription_type")
    val subscriptionType: String = "",
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("is_eligible")
    val isEligible: Boolean = false,
    @SerializedName("default_plan")
    val defaultPlan: Plan? = null,
    @SerializedName("selected_plan")
    var selectedPlan: Plan? = null,
    @SerializedName("is_plan_selected")
    var planSelected: Boolean = false,
    @SerializedName("benefits")
    var benefits: SubscriptionBenefits? = null,
    @SerializedName("nudge")
    val nudge: SubscriptionBenefits.Nudge? = null,
    @SerializedName("gradient")
    val gradient: SubscriptionBenefits.Gradient? = null,
    @SerializedName("member_price_color")
    val memberPriceColor: SubscriptionBenefits.MemberPriceColor? = null,
    @SerializedName("is_extended")
    var isExtended: Boolean = false,
    @SerializedName("plan_details")
    val planDetails: PlanDetails? = null
) : Parcelable {
    /** The member's plan: its name and its reward (a RewardType name and its value), as the package rows price it. */
    @Parcelize
    data class PlanDetails(
        @SerializedName("name") val name: String? = null,
        @SerializedName("rewards") val rewards: Rewards? = null
    ) : Parcelable

    @Parcelize
    data class Rewards(
        @SerializedName("type") val type: String = "",
        @SerializedName("value") val value: Int = 0
    ) : Parcelable

    /** The membership prompt is for users who may subscribe and are not members yet (as CreateRequestActivity checks). */
    fun shouldShowPrompt() = isEligible && !isActive
}
