/*
 * Header title-subtitle block whose header data is set after construction; reading it earlier
 * throws.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

class HeaderItem : HomeScreenListItem.HeaderTitleSubtitleBlock() {

    lateinit var headerData: HeaderData
}
