/*
 * Extends DetailsItemActionListener with the video tracking callbacks. PackageItemVideoViewHolder
 * calls them when a row is bound and when it is tapped.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener

interface PackageItemVideoListener : DetailsItemActionListener {
    fun shootPackageDetailsVideoViewedEvent()
    fun shootPackageDetailsVideoClickedEvent()
}
