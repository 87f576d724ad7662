package com.welbevia.welbevia.core.listeners

import com.welbevia.welbevia.ucshared.extras.TrackingData

/** The search screen's tab bar: a tab chosen (by id) and its click to report. */
interface SearchTabCallbacks {
    fun onTabSelected(id: String)
    fun onTabClicked(title: String, trackingData: TrackingData?)
}
