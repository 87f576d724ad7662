/*
 * Contract to set tabs (optionally preselecting a key), switch tabs by key, toggle a loader and
 * ask whether a tab is rendered.
 */
package com.braderia.tabLayout.interfaces

import com.braderia.tabLayout.models.TabConfig

interface TabController {
    fun setTabs(tabs: List<TabConfig>, selectedKey: String? = null)
    fun switchToTab(tabKey: String)
    fun setLoaderVisibility(visible: Boolean)
    fun isTabRendered(tabKey: String): Boolean
}
