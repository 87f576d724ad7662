/*
 * Wraps one body data item and its item position, and passes the fixed type string "BULLETS" to
 * the base bullets item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseBulletsItem

class BulletsItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        val itemPosition: Int,
        flatItemIndex: Int
) : BaseBulletsItem(
        subcomponentId,
        parentPosition, "BULLETS", flatItemIndex
)
