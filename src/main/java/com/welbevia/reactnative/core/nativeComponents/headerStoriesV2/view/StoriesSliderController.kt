/*
 * Drives a ViewPager2 with a StoryAdapter. It turns off swiping so pages change only through
 * setPageIndex, keeps five pages alive offscreen, and forwards page changes to the given callback.
 * setStories must run before setPageIndex or destroy, because adapter is lateinit.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import androidx.viewpager2.widget.ViewPager2
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryAdapterView
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel

class StoriesSliderController(
    val storiesSlider: ViewPager2,
    val storyCallbackListener: HeaderStoriesEventCallbacks,
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
) : StoryAdapterView {
    /**
     * Only written by selectPage; nothing in this class reads it.
     */
    var currentPosition: Int = 0
    lateinit var adapter: StoryAdapter<StoryModel>

    init {
        storiesSlider.offscreenPageLimit = 5
        storiesSlider.isUserInputEnabled = false
        storiesSlider.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun selectPage(position: Int) {
        currentPosition = position
    }

    override fun setStories(stories: List<StoryModel>) {
        createAdapter(stories)
    }

    /**
     * Scrolls smoothly to the page, then sends the "reset" payload so that page's holder restarts
     * its animation.
     */
    override fun setPageIndex(newIndex: Int) {
        if(newIndex in 0..adapter.itemCount) {
            storiesSlider.setCurrentItem(newIndex, true)
            adapter.resetItem(newIndex)
        }
    }

    fun createAdapter(list: List<StoryModel>) {
        adapter = StoryAdapter(storyCallbackListener)
        storiesSlider.adapter = adapter
        adapter.setItems(list)
    }

    override fun destroy() {
        adapter.notifyDestroy()
    }
}
