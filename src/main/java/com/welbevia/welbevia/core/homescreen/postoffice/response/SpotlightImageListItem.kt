/*
 * Holds a mutable list of body data items in a reassignable property and passes the fixed type
 * string "SPOTLIGHT_IMAGE_LIST" to its base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSpotlightImageListItem

class SpotlightImageListItem constructor(
    var bodyDataItems: ArrayList<BodyDataItem>,
    subcomponentId: String?,
    parentPosition: Int,
    flatItemIndex: Int
) : BaseSpotlightImageListItem(
    subcomponentId,
    parentPosition, "SPOTLIGHT_IMAGE_LIST", flatItemIndex
)
