package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item

import com.welbevia.welbevia.ucshared.extras.TapAction

/**
 * Callbacks from details item views to their host, to handle a tap action and to show or hide a
 * loading view.
 */
interface DetailsItemActionListener{
    fun onTapAction(tapAction: TapAction)
    fun toggleLoadingView(show : Boolean)
}
