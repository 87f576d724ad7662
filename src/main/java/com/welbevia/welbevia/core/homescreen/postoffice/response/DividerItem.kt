/*
 * Represents a divider row with a separator style, always given parent position -1 and tagged
 * DIVIDER.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class DividerItem(
    val separatorStyle: SeparatorStyle,
    id: String?, flatItemIndex: Int
) : HomeScreenListItem.Divider(id, parentPosition = -1, itemType = "DIVIDER", flatItemIndex = flatItemIndex) {

    /**
     * Only the runtime class is compared, so any two DividerItems are equal whatever their
     * separatorStyle, id or flatItemIndex.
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
