/*
 * Bundles old subscription models with optional background colours, a background-image flag,
 * optional analytics and event data into one home screen row tagged OLD_SUBSCRIPTION.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel
import com.welbevia.welbevia.ucshared.extras.Analytics

class OldSubscriptionItem(
    val bgColorList: List<String>?,
    val showBgImage: Boolean,

    var homeScreenOldSubscriptionItemsList: ArrayList<HomeScreenOldSubscriptionBaseModel>,
    val analytics: Analytics?,
    id: String?, parentPosition: Int, val eventData: String?,
    flatItemIndex: Int
) :
    HomeScreenListItem.OldSubscription(id, parentPosition, "OLD_SUBSCRIPTION", flatItemIndex)
