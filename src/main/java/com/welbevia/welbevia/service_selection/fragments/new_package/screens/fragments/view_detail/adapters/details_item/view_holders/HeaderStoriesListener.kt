/*
 * Extends DetailsItemActionListener with an FAQ-viewed event, which PackageItemFaqViewHolder sends
 * on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener

interface HeaderStoriesListener : DetailsItemActionListener {
    fun sendFAQViewedEvent()

}
