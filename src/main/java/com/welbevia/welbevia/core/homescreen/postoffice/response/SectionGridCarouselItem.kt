/*
 * Wraps the whole item body data and passes the fixed type string "SECTION_GRID_CAROUSEL" to the
 * base section grid carousel item.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseSectionGridCarouselItem

class SectionGridCarouselItem constructor(
    val bodyData: HomeScreenItemBodyData,
    subcomponentId: String?,
    parentPosition: Int,
    flatItemIndex: Int

) : BaseSectionGridCarouselItem(
    subcomponentId,
    parentPosition,
    "SECTION_GRID_CAROUSEL",
    flatItemIndex
)
