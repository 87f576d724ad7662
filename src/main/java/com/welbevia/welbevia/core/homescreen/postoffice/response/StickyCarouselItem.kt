/*
 * Groups nested home screen list items with shared body data into one row tagged
 * STICKY_VIEW_CAROUSAL; both fields can be reassigned.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class StickyCarouselItem(

    var bodyData: HomeScreenItemBodyData,

    var itemList: ArrayList<HomeScreenListItem>,

    id: String?,

    parentPosition: Int,

    flatItemIndex: Int) : HomeScreenListItem.StickyCarousal(id, parentPosition, "STICKY_VIEW_CAROUSAL", flatItemIndex) {
 }
