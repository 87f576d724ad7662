/*
 * Builds analytics event parameters for one video state from the React event props, and sends
 * finished events to the application's analytics plugin. VideoManager calls buildEventData, adds
 * its own action and values, then passes the result to sendVideoEvent.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoStateEvent
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoViewProps

object VideoAnalyticsHelper {
  fun buildEventData(
    state: VideoStateEvent,
    eventsProp: VideoViewProps.EventsProp?,
    isFullScreen: Boolean
  ): EventPluginData {

    val commonPropKeys = eventsProp?.common

    val props = if (eventsProp == null) {
      null
    } else {
      // States are looked up by the state's value. A missing props object, states map or entry
      // leaves props null, so every parameter falls back to the common keys.
      eventsProp.states?.get(state.value)
    }

    var sectionValue =
      props?.section ?: commonPropKeys?.section

    // The suffix is added after choosing between state and common values. A section of "home"
    // becomes "home_media_view" in fullscreen, and a null section stays null.
    sectionValue = if (isFullScreen)
      sectionValue?.plus("_media_view")
    else
      sectionValue

    // State-specific values take precedence over the common ones
    return EventPluginData(true)
      .putParam(
        "category_key",
        props?.categoryKey ?: commonPropKeys?.categoryKey
      )
      .putParam(
        "event_page",
        props?.page ?: commonPropKeys?.page
      )
      .putParam(
        "event_section",
        sectionValue
      )
      .putParam(
        "event_template_position",
        props?.templatePosition ?: commonPropKeys?.templatePosition
      )
      .putParam(
        "event_item_position",
        props?.itemPosition ?: commonPropKeys?.itemPosition
      )
      .putParam(
        "event_value_1",
        props?.value1 ?: commonPropKeys?.value1
      )
      .putParam(
        "event_value_2",
        props?.value2 ?: commonPropKeys?.value2
      )
      .putParam(
        "event_value_3",
        props?.value3 ?: commonPropKeys?.value3
      )
  }

  fun sendVideoEvent(eventTrigger: String, eventData: EventPluginData) {
    UcReactApplication.getInstance().analyticsPlugin.sendEvent(eventTrigger, eventData)
  }

}
