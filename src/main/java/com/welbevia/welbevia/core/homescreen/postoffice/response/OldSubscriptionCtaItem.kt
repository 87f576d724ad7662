package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel
import com.welbevia.welbevia.ucshared.extras.Analytics

/**
 * The button of an old subscription card: its label, colours, what kind of action it is
 * (ctaType) and the analytics sent when it is tapped.
 */
data class OldSubscriptionCtaItem(
    val text: String?,
    val textColor: String?,
    val ctaType: String?,
    val bgColor: String?,
    val subText: String?,
    val analytics: Analytics?,
    val ribbonText: String? = null
) : HomeScreenOldSubscriptionBaseModel.Cta()
