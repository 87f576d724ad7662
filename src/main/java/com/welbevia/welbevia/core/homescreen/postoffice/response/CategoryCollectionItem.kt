/*
 * Holds one body data item with its item position and padding as a home screen row tagged
 * CATEGORY_COLLECTION, passing id, parent position and flat index to the base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.ucshared.models.Padding

class CategoryCollectionItem(
    var bodyDataItem: BodyDataItem,
    id: String?,
    parentPosition: Int,
    val itemPosition: Int,
    val padding: Padding, flatItemIndex: Int
) :
    HomeScreenListItem.CategoryCollectionTemplate(id, parentPosition, "CATEGORY_COLLECTION", flatItemIndex)
