/*
 * Extends the base item click handler with two analytics callbacks: one when a block is seen, one
 * when scrolling changes, each carrying tracking data and positions.
 */
package com.welbevia.welbevia.core.homescreen

import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TrackingData

interface HomeScreenListener : BaseItemClickHandler {

    fun onBlockViewed(
            analyticsProps : TrackingData?,
            sectionAnalyticsProps : TrackingData?,
            templatePosition : Int,
            shelfPosition : Int,
            analytics : Analytics?
    )


    /**
     * Receives the first and last visible horizontal item positions as the two bounds of the range
     * currently on screen.
     */
    fun onScrollChangedEvent(
            screenName : String,
            screenProperties: TrackingData?,
            homeScreenAnalytics : Analytics?,
            firstVisibleHorizontalItemPosition: Int,
            lastVisibleHorizontalItemPosition : Int
    )
}
