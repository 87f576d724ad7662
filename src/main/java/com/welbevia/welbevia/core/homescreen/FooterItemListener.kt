/*
 * Defines the callbacks for a footer item: one reports that the footer was viewed, with tracking
 * and analytics data, and one reports a click, with the tapped view and the footer data.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.View
import com.welbevia.welbevia.core.homescreen.postoffice.response.FooterData
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TrackingData

public interface FooterItemListener : BaseItemClickHandler {
    /**
     * Both tracking and analytics are nullable, so an implementer must handle a view event that
     * arrives without them.
     */
    public fun onFooterViewed(
        trackingData: TrackingData?,
        position: Int,
        parentPosition: Int,
        analytics: Analytics?
    )

    /**
     * Unlike the view callback, the click always receives non-null footer data.
     */
    public fun onFooterItemClick(
        view: View,
        footerData: FooterData,
        position: Int,
        parentPosition: Int
    )
}
