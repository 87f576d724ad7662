package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel

/**
 * One plan of an old subscription card: its name, price and duration, and the link a tap opens.
 */
data class OldSubscriptionPlanDetailItem(
    val planTitle: String?,
    val planPrice: String?,
    val planDuration: String?,
    val deeplink: String?
) : HomeScreenOldSubscriptionBaseModel.PlanDetails()
