/*
 * Wraps one body data item and its item position, and passes the fixed type string "CATEGORY_LIST"
 * to the base category list item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseCategoryListItem

class CategoryListItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        val itemPosition: Int,
        flatItemIndex: Int

) : BaseCategoryListItem(
        subcomponentId, parentPosition, "CATEGORY_LIST", flatItemIndex
)
