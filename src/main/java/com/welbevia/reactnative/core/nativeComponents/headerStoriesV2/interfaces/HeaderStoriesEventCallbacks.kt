/*
 * Callbacks through which story playback reports, per story index, media loading, media start,
 * display, end and errors, and exposes the current index.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

interface HeaderStoriesEventCallbacks {
    fun onStoryUpdated(index: Int)
    fun getCurrentIndex(): Int
    fun onMediaLoaded(index: Int, mediaType: String, width: Int, height: Int)
    fun onStoryDisplayed(index: Int)
    fun onStoryEnded(index: Int)
    fun onMediaStarted(index: Int, mediaType: String, width: Int, height: Int)
    fun onError(index: Int, exception: Exception)
}
