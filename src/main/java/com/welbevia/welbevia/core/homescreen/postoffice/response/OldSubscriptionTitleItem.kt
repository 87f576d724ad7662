package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel

/**
 * The title line of an old subscription card.
 */
data class OldSubscriptionTitleItem(
    val text: String?,
    val textColor: String?,
    val textSize: Int?
) : HomeScreenOldSubscriptionBaseModel.Title()
