/*
 * Exposes the tab list and the active tab, as an Int, through LiveData for observers.
 */
package com.braderia.tabLayout.interfaces

import androidx.lifecycle.LiveData
import com.braderia.tabLayout.models.TabConfig

interface TabStateProvider {
    // For observing state changes
    val tabs: LiveData<List<TabConfig>>
    val activeTab: LiveData<Int>
}
