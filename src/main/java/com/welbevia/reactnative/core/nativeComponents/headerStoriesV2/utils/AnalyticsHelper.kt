/*
 * Sends header-story analytics events for swipes, video play and pause, and carousel views through
 * the application's analytics plugin. Every event carries storyIndex as its template position and
 * the category_key entry from the map given to setAnalyticsKeys, which is null when that key is
 * absent. The plugin is fetched from the application instance only when the first event is sent.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils

import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication

class AnalyticsHelper {
    /**
     * Position of this story strip, sent as templatePosition in every event; it stays 0 unless the
     * caller assigns it.
     */
    var storyIndex = 0
    companion object

    private val analyticsPluginLazy = lazy { UcReactApplication.getInstance().analyticsPlugin }
    private var analyticsKeys: HashMap<String, String> = HashMap()
    /**
     * Reports the item being swiped to, so the index is incremented: swiping forward from item 2
     * reports item 3.
     */
    fun trackForwardScroll(index: Int, mediaUrl:String){
        val categoryKey =  analyticsKeys["category_key"]
        getAnalyticsPlugin().sendEvent("scrolled_header_story_category_landing", EventPluginData(true)
            .templatePosition(storyIndex)
            .itemPosition(index + 1)
            .withKeyValue1("swipe_direction", "forward")
            .withKeyValue2("media_url", mediaUrl)
            .categoryKey(categoryKey))
    }

    /**
     * Marks the pause as automatic and reports timestamp and video_time as supplied; the index is
     * sent unchanged, unlike in the scroll events.
     */
    fun trackPausedVideo(index: Int, mediaUrl:String, timestamp:Int, videoTime: Int){
        val categoryKey =  analyticsKeys["category_key"]
        getAnalyticsPlugin().sendEvent("paused_header_video_category_landing", EventPluginData(true)
            .eventAction("auto")
            .templatePosition(storyIndex)
            .itemPosition(index)
            .withKeyValue1("timestamp", timestamp)
            .withKeyValue2("media_url", mediaUrl)
            .withKeyValue3("video_time", videoTime)
            .categoryKey(categoryKey))
    }

    fun trackPlayedVideo(index: Int, mediaUrl:String, timestamp:Int, videoTime: Int){
        val categoryKey =  analyticsKeys["category_key"]
        getAnalyticsPlugin().sendEvent("played_header_video_category_landing", EventPluginData(true)
            .eventAction("auto")
            .templatePosition(storyIndex)
            .itemPosition(index)
            .withKeyValue1("timestamp", timestamp)
            .withKeyValue2("media_url", mediaUrl)
            .withKeyValue3("video_time", videoTime)
            .categoryKey(categoryKey))
    }
    /**
     * Mirrors the forward case with index - 1, so swiping back from item 2 reports item 1.
     */
    fun trackBackwardScroll(index: Int, mediaUrl: String){
        val categoryKey =  analyticsKeys["category_key"]
        getAnalyticsPlugin().sendEvent("scrolled_header_story_category_landing", EventPluginData(true)
            .templatePosition(storyIndex)
            .itemPosition(index - 1)
            .withKeyValue1("swipe_direction", "backward")
            .withKeyValue2("media_url", mediaUrl)
            .categoryKey(categoryKey))
    }
    fun trackViewedCarousel(index: Int, mediaUrl: String){
        val categoryKey =  analyticsKeys["category_key"]
        getAnalyticsPlugin().sendEvent("viewed_header_story_category_landing", EventPluginData(true)
            .templatePosition(storyIndex)
            .itemPosition(index)
            .withKeyValue1("carousel_turns", "NA")
            .withKeyValue2("media_url", mediaUrl)
            .categoryKey(categoryKey))
    }

    fun getAnalyticsPlugin(): AnalyticsPlugin = this.analyticsPluginLazy.value

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map show up in
     * subsequent events.
     */
    fun setAnalyticsKeys(keys: java.util.HashMap<String, String>){
        this.analyticsKeys = keys
    }

}
