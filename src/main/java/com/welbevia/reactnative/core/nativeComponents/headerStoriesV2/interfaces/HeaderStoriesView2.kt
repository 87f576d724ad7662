/*
 * View contract the presenter drives: the story list, the current page and active index, a
 * progress value with its timer, the loader style, and video mode.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel

interface HeaderStoriesView2 {
    fun setProgress(value: Int)
    fun stopTimer()
    fun setCurrentPage(value: Int)
    fun resetProgress()
    fun setStories2(stories: List<StoryModel>)
    fun setLoaderType(type: LoaderType)
    fun startTimer()
    fun setActiveIndex(index: Int)
    fun setVideoMode(show: Boolean)
}
