/*
 * Sends named events with a payload from native code to JavaScript through RCTEventEmitter, tagged
 * with the id of the owning view. The companion exposes the event names so the view manager can
 * register each one as a direct event type.
 */
package com.welbevia.reactnative.core.longListRenderer

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

internal class LongListRendererEventEmitter(reactContext: ReactContext) {

  private val rctEventEmitter: RCTEventEmitter =
      reactContext.getJSModule(RCTEventEmitter::class.java)
  /**
   * Stays -1 until setViewId is called, so any event sent before then carries that id.
   */
  private var viewId = -1

  companion object {
    private val eventNames: Array<String>

    // eventName to be final
    init {
      eventNames = arrayOf("onScroll", "onVisible", "requireChangedIndexes")
    }

    fun getEventNames() = eventNames
  }

  fun emitRequireChangedIndexes(eventData: WritableMap) {
    dispatchEvent("requireChangedIndexes", eventData)
  }

  fun emitOnScroll(eventData: WritableMap) {
    dispatchEvent("onScroll", eventData)
  }

  fun emitOnVisible(eventData: WritableMap) {
    dispatchEvent("onVisible", eventData)
  }

  fun setViewId(id: Int) {
    this.viewId = id
  }

  private fun dispatchEvent(eventName: String, eventData: WritableMap?) {
    rctEventEmitter.receiveEvent(viewId, eventName, eventData)
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class LongListEvents
}
