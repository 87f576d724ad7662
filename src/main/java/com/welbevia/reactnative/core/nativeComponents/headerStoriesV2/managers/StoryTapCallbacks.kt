package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers

/**
 * Interface for handling story tap interactions
 */
interface StoryTapCallbacks {
    /**
     * Called when the middle area is tapped
     */
    fun onCenterTap()

    /**
     * Called when the left area is tapped
     */
    fun onPrevious()

    /**
     * Called when the right area is tapped
     */
    fun onNext()
}
