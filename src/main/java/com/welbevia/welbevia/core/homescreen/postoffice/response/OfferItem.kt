/*
 * Holds one body data item and its item position as a home screen row tagged OFFER.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class OfferItem(
    val bodyDataItem: BodyDataItem,
    id: String?, parentPosition: Int, val itemPosition: Int, flatItemIndex: Int) :
    HomeScreenListItem.OfferItem(id, parentPosition, "OFFER", flatItemIndex)
