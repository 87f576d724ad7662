/*
 * Wraps header data as a home screen row tagged TITLE_SUBTITLE_CTA, with equality and hashing
 * based only on that data.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class HeaderTitleSubtitleCtaData(
    val data: HeaderData,
    id: String?, parentPosition: Int, flatItemIndex: Int
) : HomeScreenListItem.HeaderTitleSubtitleCta(id, parentPosition, "TITLE_SUBTITLE_CTA", flatItemIndex) {

    /**
     * Only data is compared; id, parentPosition and flatItemIndex are ignored, so equal header
     * data at different positions gives equal rows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as HeaderTitleSubtitleCtaData
        if (data != other.data) return false

        return true
    }

    /**
     * Hashes data alone, consistent with equals.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }
}
