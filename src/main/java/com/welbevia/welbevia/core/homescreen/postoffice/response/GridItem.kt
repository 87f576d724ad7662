/*
 * Holds one body data item with its item position, an optional column count and a margin as a home
 * screen row tagged GRID.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.ucshared.models.Margin

class GridItem(

    var bodyDataItem: BodyDataItem,

    id: String?,

    parentPosition: Int,

    val itemPosition: Int,

    val gridNoOfColumns: Int?,

    val margin: Margin, flatItemIndex: Int) : HomeScreenListItem.GridTemplate(id, parentPosition, "GRID", flatItemIndex) {
 }
