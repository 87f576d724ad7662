/*
 * Wraps the whole item body data and passes the fixed type string "HEADER_STORIES" to the base
 * header stories item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseHeaderStoriesItem

class HeaderStoriesItem constructor(
        val bodyData: HomeScreenItemBodyData,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseHeaderStoriesItem(
        subcomponentId, parentPosition, "HEADER_STORIES", flatItemIndex
)
