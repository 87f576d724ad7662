/*
 * Holds one body data item and its item position as a home screen row tagged INFO_STRIP.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class InfoStripItem(
    val bodyDataItem: BodyDataItem,
    id: String?,
    parentPosition: Int,
    val itemPosition: Int, flatItemIndex: Int
) :
    HomeScreenListItem.InfoStrip(id, parentPosition, "INFO_STRIP", flatItemIndex)
