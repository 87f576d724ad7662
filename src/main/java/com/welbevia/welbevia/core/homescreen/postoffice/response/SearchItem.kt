/*
 * Wraps one body data item and its item position, and passes the fixed type string "SEARCH_ITEM"
 * to its base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSearchItem

class SearchItem constructor(
    val bodyDataItem: BodyDataItem,
    subcomponentId: String?,
    parentPosition: Int,
    val itemPosition: Int,
    flatItemIndex: Int
) : BaseSearchItem(
    subcomponentId, parentPosition, "SEARCH_ITEM", flatItemIndex
)
