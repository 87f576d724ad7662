/*
 * Callbacks for the ratings block: taps on the rating spectrum by position, taps on the hygiene
 * rating and their event, and a rating-reviews viewed event.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.RatingsModel.Reviews.InformationData
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener

interface PackageItemRatingsListener : DetailsItemActionListener {
    fun onRatingSpectrumClick(position: Int)

    fun hygieneRatingContainerClicked(informationData: InformationData?)

    /**
     * Same signature as in BlockItemListener, so a class implementing both interfaces provides one
     * shared implementation.
     */
    fun shootPackageDetailsRatingReviewsViewedEvent()

    fun shootPackageDetailsHygieneRatingClickedEvent()

}
