/*
 * Defines the callbacks for a header item: one reports that the header was viewed, with tracking
 * and analytics data, and one reports a click, with the tapped view and the header data.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.View
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TrackingData

public interface HeaderItemListener : BaseItemClickHandler {
    /**
     * Both tracking and analytics are nullable, so an implementer must handle a view event that
     * arrives without them.
     */
    public fun onHeaderViewed(
        trackingData: TrackingData?,
        position: Int,
        parentPosition: Int,
        analytics: Analytics?
    )

    /**
     * Unlike the view callback, the click always receives non-null header data.
     */
    public fun onHeaderItemClick(
        view: View,
        headerData: HeaderData,
        position: Int,
        parentPosition: Int
    )
}
