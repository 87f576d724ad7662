/*
 * Wraps the whole item body data and passes the fixed type string "TABS" to the base tabs item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseTabsItem

class TabsItem constructor(
        val bodyData: HomeScreenItemBodyData,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int
) : BaseTabsItem(
        subcomponentId, parentPosition, "TABS", flatItemIndex
)
