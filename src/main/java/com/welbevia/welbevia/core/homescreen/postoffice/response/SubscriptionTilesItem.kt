/*
 * Wraps one body data item with optional event data as a home screen row tagged
 * SUBSCRIPTION_TILES.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class SubscriptionTilesItem(
    val bodyDataItem: BodyDataItem,
    val eventData: String?,
    id: String?, parentPosition: Int, flatItemIndex: Int
) :
    HomeScreenListItem.SubscriptionTiles(id, parentPosition, "SUBSCRIPTION_TILES", flatItemIndex)
