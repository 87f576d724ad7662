/*
 * Contract for a story content view that takes the story list, sets and shows pages, and tears
 * down.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel

interface StoryContentView {
    fun setStories(stories: List<StoryModel>)
    fun setPageIndex(index: Int)
    fun showPage(index: Int)
    fun destroy()
}
