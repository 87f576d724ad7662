package com.braderia.tabLayout.interfaces

/**
 * Listener for tab layout lifecycle events
 */
interface TabLayoutListener : TabLifecycleCallbacks
