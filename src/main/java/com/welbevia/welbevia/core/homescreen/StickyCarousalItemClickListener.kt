/*
 * Listener for sticky carousel item clicks; its one method passes a string id along with the view,
 * item, position and index.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.View

import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem

interface StickyCarousalItemClickListener : HomeScreenListener {
    fun onStickyCarousalItemClick(id: String, view: View, item: BodyDataItem, position: Int, index: Int)
}
