package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel

/**
 * A description line of an old subscription card.
 */
data class OldSubscriptionDescItem(
    val text: String?,
    val textColor: String?,
    val textSize: Int?
) : HomeScreenOldSubscriptionBaseModel.Desc()
