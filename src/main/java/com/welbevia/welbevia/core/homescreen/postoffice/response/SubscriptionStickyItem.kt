/*
 * Wraps one body data item as a home screen row tagged SUBSCRIPTION_STICKY_VIEW_ITEM, passing id,
 * parent position and flat index to the base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class SubscriptionStickyItem(
    val bodyDataItem: BodyDataItem,
    id: String?,
    parentPosition: Int,
    flatItemIndex: Int
) :
    HomeScreenListItem.SubscriptionCarousalItem(
        id,
        parentPosition,
        "SUBSCRIPTION_STICKY_VIEW_ITEM", flatItemIndex
    )
