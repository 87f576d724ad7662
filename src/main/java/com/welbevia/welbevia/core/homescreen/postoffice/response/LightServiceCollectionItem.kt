/*
 * Pairs a required left body data item with an optional right one, plus margin and item position,
 * as a home screen row tagged LIGHT_SERVICE_COLLECTION.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.ucshared.models.Margin

class LightServiceCollectionItem(
    val leftItem: BodyDataItem,
    val rightItem: BodyDataItem?,
    val margin: Margin,
    val itemPosition: Int, id: String?, parentPosition: Int, flatItemIndex: Int
) :
    HomeScreenListItem.EssentialsLightServiceCollection(id, parentPosition, "LIGHT_SERVICE_COLLECTION", flatItemIndex)
