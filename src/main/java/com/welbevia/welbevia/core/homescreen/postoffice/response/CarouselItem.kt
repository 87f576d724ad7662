/*
 * Wraps a list of body data items and a carousel config as a home screen row tagged CAROUSEL.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class CarouselItem(

    var bodyDataItems: ArrayList<BodyDataItem>,

    id: String?,

    parentPosition: Int,

    flatItemIndex: Int,

    var config: CarouselConfig

    ) :
    HomeScreenListItem.CarouselItemBody(id, parentPosition, "CAROUSEL", flatItemIndex)
