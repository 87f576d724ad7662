/*
 * View side of the multi-location screen, refreshed by the presenter after location changes.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import com.welbevia.welbevia.ucshared.base.ContextProvider

interface MultiLocationView: ContextProvider<MultiLocationContract> {
    fun refreshLocations()
}
