/*
 * Holds a list of body item triplets and an item position as a row tagged RICH_SERVICE_COLLECTION,
 * passing no flat index to the base.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class RichServiceCollectionItem(
    val itemList: ArrayList<BodyItemTriplet>,
    val itemPosition: Int,
    id: String?,
    parentPosition: Int
) :
    HomeScreenListItem.EssentialsRichServiceCollection(id, parentPosition, "RICH_SERVICE_COLLECTION")
