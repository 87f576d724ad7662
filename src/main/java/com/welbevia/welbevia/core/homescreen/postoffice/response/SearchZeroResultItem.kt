/*
 * Wraps the whole item body data and passes the fixed type string "SEARCH_ZERO_RESULT_ITEM" to the
 * base zero result item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSearchZeroResultItem

class SearchZeroResultItem constructor(
    val bodyData: HomeScreenItemBodyData,
    subcomponentId: String?,
    parentPosition: Int,
    flatItemIndex: Int
) : BaseSearchZeroResultItem(
    subcomponentId,
    parentPosition,
    "SEARCH_ZERO_RESULT_ITEM",
    flatItemIndex
)
