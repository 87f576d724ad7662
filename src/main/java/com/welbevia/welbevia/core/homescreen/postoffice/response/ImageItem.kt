/*
 * Holds one body data item and its item position as a home screen row tagged IMAGE.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class ImageItem(
    val bodyDataItem: BodyDataItem,
    id: String?,
    parentPosition: Int,
    val itemPosition: Int, flatItemIndex: Int
) :
    HomeScreenListItem.ImageItemBody(id, parentPosition, "IMAGE", flatItemIndex)
