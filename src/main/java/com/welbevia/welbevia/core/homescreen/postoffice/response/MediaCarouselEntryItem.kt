/*
 * Wraps a single body data item and passes "MEDIA_CAROUSEL" to its base, the same string that
 * MediaCarouselItem passes.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseMediaCarouselEntryItem

class MediaCarouselEntryItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseMediaCarouselEntryItem(
        subcomponentId,
        parentPosition, "MEDIA_CAROUSEL", flatItemIndex
)
