package com.braderia.tabLayout.interfaces

import android.content.Intent
import com.braderia.tabLayout.models.TabConfig

/**
 * Base handler for all tab lifecycle events
 */
interface TabEventHandler {
    /**
     * Called when the view is loaded and ready
     */
    fun onViewLoad()

    /**
     * Called when the view is unloaded
     */
    fun onViewUnload()

    /**
     * Called when activity result is received
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Called when back press is triggered
     */
    fun onBackPress(): Boolean

    /**
     * Called when permission request result is received
     */
    fun onPermissionResult(
        requestCode: Int, 
        permissions: Array<out String>, 
        grantResults: IntArray
    )
    
    /**
     * Called when a tab is loaded
     */
    fun onTabLoad(tab: TabConfig)

    /**
     * Called when a tab is selected
     */
    fun onTabSelect(tab: TabConfig)

    /**
     * Called when a tab is updated
     */
    fun onTabUpdate(tab: TabConfig)
}
