package com.braderia.tabLayout.interfaces

import androidx.fragment.app.Fragment
import com.braderia.tabLayout.models.TabPageConfig

/**
 * Interface for creating fragments for native pages
 */
interface NativePageFactory {
    /**
     * Create a fragment for the given page configuration
     * @param pageData The configuration containing route and init data
     * @return The fragment to display
     */
    fun createNativePage(pageData: TabPageConfig): Fragment
}
