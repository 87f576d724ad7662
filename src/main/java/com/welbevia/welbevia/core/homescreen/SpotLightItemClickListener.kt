/*
 * Listener for spotlight item clicks, receiving the clicked view, item, position and index, and
 * inheriting footer and home-screen callbacks.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.View

import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem

interface SpotLightItemClickListener : FooterItemListener, HomeScreenListener {
    fun onSpotLightItemClick(view: View, item: BodyDataItem, position: Int, index: Int)
}
