package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel

/**
 * One plan of an old subscription card: its name, price and duration, and the link a tap opens.
 */
data class OldSubscriptionPlanDetailItem(
    val planTitle: String?,
    val planPrice: String?,
    val planDuration: String?,
    val deeplink: String?,
    val header: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: PictureObject? = null
) : HomeScreenOldSubscriptionBaseModel.PlanDetails()
