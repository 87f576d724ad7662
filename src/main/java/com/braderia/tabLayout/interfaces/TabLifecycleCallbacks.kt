package com.braderia.tabLayout.interfaces

import android.content.Intent
import com.braderia.tabLayout.models.TabConfig

/**
 * TabLayoutListener extends this interface, so a new callback added here reaches every listener.
 * TabEventHandler declares the same methods separately and does not pick up changes made here.
 */
interface TabLifecycleCallbacks {
    /**
     * Called when the view is loaded and ready
     */
    fun onViewLoad()

    /**
     * Called when the view is unloaded
     */
    fun onViewUnload()

    /**
     * Called when a new tab is loaded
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

    /**
     * Called when back button is pressed
     * @return true if the event was handled, false otherwise
     */
    fun onBackPress(): Boolean

    /**
     * Called when an activity result is received
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Called when a permission request result is received
     */
    fun onPermissionResult(
        requestCode: Int, 
        permissions: Array<out String>, 
        grantResults: IntArray
    )
}
