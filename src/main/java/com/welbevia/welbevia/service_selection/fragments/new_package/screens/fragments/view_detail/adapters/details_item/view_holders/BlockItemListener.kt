/*
 * Detail-row callback contract adding one rating-reviews event to DetailsItemActionListener;
 * PackageItemReviewViewHolder calls it on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener

interface BlockItemListener : DetailsItemActionListener {
    fun shootPackageDetailsRatingReviewsViewedEvent()

}
