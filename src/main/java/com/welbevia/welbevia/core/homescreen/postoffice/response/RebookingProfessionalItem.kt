/*
 * Holds a mutable list of body data items and passes the fixed type string
 * "REBOOKING_PROFESSIONAL" to the base rebooking professional item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseRebookingProfessionalItem

class RebookingProfessionalItem constructor(
    var bodyDataItems: ArrayList<BodyDataItem>,
    subcomponentId: String?,
    parentPosition: Int,
    flatItemIndex: Int
) : BaseRebookingProfessionalItem(
    subcomponentId,
    parentPosition,
    "REBOOKING_PROFESSIONAL",
    flatItemIndex
)
