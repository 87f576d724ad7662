/*
 * Wraps one body data item and its item position, and passes the fixed type string
 * "RENEWED_MARKETING_STRIP" to the base marketing strip item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseRenewedMarketingStripItem

class RenewedMarketingStripItem constructor(
    val bodyDataItem: BodyDataItem,
    subcomponentId: String?,
    parentPosition: Int,
    val itemPosition: Int,
    flatItemIndex: Int
) : BaseRenewedMarketingStripItem(
    subcomponentId,
    parentPosition,
    "RENEWED_MARKETING_STRIP",
    flatItemIndex
)
