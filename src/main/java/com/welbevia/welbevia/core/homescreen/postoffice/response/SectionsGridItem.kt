/*
 * Holds a mutable list of body data items in a reassignable property and passes the fixed type
 * string "SECTIONS_GRID" to its base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSectionsGridItem

class SectionsGridItem constructor(
        var bodyDataItems: ArrayList<BodyDataItem>,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseSectionsGridItem(
        subcomponentId,
        parentPosition, "SECTIONS_GRID", flatItemIndex
)
