/*
 * Contract for a paged story adapter that takes the story list, a page index, page selection and
 * teardown.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel

interface StoryAdapterView {
    fun selectPage(currentItem: Int)
    fun setStories(stories: List<StoryModel>)
    fun setPageIndex(index: Int)
    fun destroy()
}
