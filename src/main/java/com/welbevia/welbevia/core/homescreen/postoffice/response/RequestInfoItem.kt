/*
 * Holds a mutable list of body data items in a reassignable property and passes the fixed type
 * string "REQUEST_INFO" to its base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseRequestInfoItem

class RequestInfoItem constructor(
        var bodyDataItems: ArrayList<BodyDataItem>,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int
) : BaseRequestInfoItem(
        subcomponentId,
        parentPosition,
        "REQUEST_INFO",
        flatItemIndex
)
