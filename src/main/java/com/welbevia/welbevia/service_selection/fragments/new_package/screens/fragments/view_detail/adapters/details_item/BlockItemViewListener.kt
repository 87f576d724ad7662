package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item

import com.welbevia.welbevia.ucshared.extras.TrackingData

/**
 * Adds to the details item action callbacks a notice that a block item was viewed, with optional
 * tracking data.
 */
interface BlockItemViewListener : DetailsItemActionListener{
    fun onBlockItemViewed(trackingData : TrackingData?)
}
