/*
 * Listener contract for details rows. It extends ItemUpdateListener with add-on carousel tracking
 * callbacks, each taking an item id, and a request to open the details view for an item with a
 * given action type.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType

interface PackageDetailsTrackingListener : ItemUpdateListener {
    fun sendAddOnsCarouselAddOnViewedEvent(itemId: String)
    fun sendAddOnsCarouselAddOnClickedEvent(itemId: String)
    fun sendAddOnsCarouselAddOnIncrementEvent(itemId: String)
    fun sendAddOnsCarouselAddOnDecrementEvent(itemId: String)
    fun openViewDetailsForItem(itemId: String, type: PackageItemDetailsActionType)
}
