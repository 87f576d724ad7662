/*
 * Wraps the whole item body data and passes "MEDIA_CAROUSEL" to its base; MediaCarouselEntryItem
 * passes the same type string.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseMediaCarouselItem

class MediaCarouselItem constructor(
        val bodyData: HomeScreenItemBodyData,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseMediaCarouselItem(
        subcomponentId, parentPosition, "MEDIA_CAROUSEL", flatItemIndex
)
