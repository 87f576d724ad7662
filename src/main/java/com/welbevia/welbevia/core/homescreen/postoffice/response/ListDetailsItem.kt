/*
 * Wraps one body data item and its item position, and passes the fixed type string "LIST_DETAILS"
 * to the base list details item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseListDetailsItem

class ListDetailsItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        val itemPosition: Int,
        flatItemIndex: Int
) : BaseListDetailsItem(
        subcomponentId, parentPosition, "LIST_DETAILS", flatItemIndex
)
