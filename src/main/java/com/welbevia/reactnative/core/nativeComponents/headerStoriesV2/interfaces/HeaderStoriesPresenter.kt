/*
 * Contract for the header stories presenter: it takes raw JSON stories, drives next, previous,
 * resume, mute and teardown, attaches an event emitter and analytics keys, and exposes the event
 * and ViewPager2 page-change callbacks.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

import androidx.viewpager2.widget.ViewPager2
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.HeaderStoriesEventEmitter
import org.json.JSONObject

interface HeaderStoriesPresenter {
    fun resume()
    fun setStories(stories: List<JSONObject>)
    fun showNext(triggerSource: TriggerSource)
    fun setMuted(enabled: Boolean)
    fun destroy()
    val eventCallbacks: HeaderStoriesEventCallbacks
    fun attachEventEmitter(TTFF_enabled: Boolean, headerStoriesEventEmitter: HeaderStoriesEventEmitter)
    fun setAnalyticsKeys(keys: HashMap<String, String>)
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
    fun showPrevious()
}
