/*
 * Wraps header data as a home screen row tagged IMAGE_SUBTITLE_ICON, defining no equals or
 * hashCode of its own.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class ImageSubtitleIconItem(
    val data: HeaderData,
    id: String?, parentPosition: Int, flatItemIndex: Int
) : HomeScreenListItem.HeaderImageSubtitleIcon(id, parentPosition, "IMAGE_SUBTITLE_ICON", flatItemIndex)
