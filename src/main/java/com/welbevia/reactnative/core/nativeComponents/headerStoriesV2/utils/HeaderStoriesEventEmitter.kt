/*
 * Forwards story events from native code to React Native JavaScript through RCTEventEmitter,
 * addressed to the view tag set by setViewTag. At present it emits only storyStartEvent, with the
 * caller's map as the payload.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils

import androidx.annotation.StringDef
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class HeaderStoriesEventEmitter (reactContext: ReactContext) {
    companion object {
        @HeaderStoriesEvents
        const val STORY_START_EVENT = "storyStartEvent"
        val EVENT_NAMES: Array<String> = arrayOf(
            STORY_START_EVENT
        )

    }

    /**
     * Lets lint restrict values annotated with it to the listed event names.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STORY_START_EVENT)
    annotation class HeaderStoriesEvents

    private val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
    /**
     * Stays -1 until setViewTag runs, so setViewTag should be called before any event is emitted.
     */
    private var viewTag: Int = -1

    private fun sendEvent(eventName: String, map: WritableMap?) {
        eventEmitter.receiveEvent(viewTag, eventName, map)
    }

    fun emitStoryStartEvent(eventData: WritableMap){
        sendEvent(STORY_START_EVENT, eventData)
    }

    fun setViewTag(viewTag: Int) {
        this.viewTag = viewTag
    }
}
