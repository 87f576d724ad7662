/*
 * Wraps one body data item without a position and passes the fixed type string "SUBSCRIPTION" to
 * the base subscription item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSubscriptionItem

class SubscriptionItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int
) : BaseSubscriptionItem(
        subcomponentId, parentPosition, "SUBSCRIPTION", flatItemIndex
)
