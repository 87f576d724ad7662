/*
 * Represents a spacer row with an optional item decoration, defaulting to null, always given
 * parent position -1 and tagged SPACE.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration

class SpaceItem(
    id: String?,
    flatItemIndex: Int,
    val bodyItemDecoration: BodyItemDecoration? = null
) :
    HomeScreenListItem.Space(id, parentPosition = -1, itemType = "SPACE", flatItemIndex = flatItemIndex) {

    /**
     * Only the runtime class is compared, so any two SpaceItems are equal whatever their id,
     * flatItemIndex or decoration.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other?.javaClass != this.javaClass) return false
        return true
    }

    /**
     * Every instance hashes to its class hash, matching equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
