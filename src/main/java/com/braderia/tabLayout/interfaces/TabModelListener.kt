/*
 * Callbacks reporting the load, selection and update of TabItem view models.
 */
package com.braderia.tabLayout.interfaces

import com.braderia.tabLayout.models.TabItem

interface TabModelListener {
    fun onTabLoad(tab: TabItem)
    fun onTabSelect(tab: TabItem)
    fun onTabUpdate(tab: TabItem)
}
