/*
 * Holds one body data item, its item position and a divider flag as a home screen row tagged
 * SERVICE_LIST.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class ServiceListItem(
    val data: BodyDataItem,
    val itemPosition: Int,
    val showDivider: Boolean, id: String?, parentPosition: Int, flatItemIndex: Int
) : HomeScreenListItem.EssentialsServiceList(id, parentPosition, "SERVICE_LIST", flatItemIndex)
