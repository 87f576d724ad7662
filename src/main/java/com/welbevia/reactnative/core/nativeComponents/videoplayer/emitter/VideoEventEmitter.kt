/*
 * Sends a video player's events to JavaScript through RCTEventEmitter, addressed to the view tag
 * stored by setViewTag. Each public send method fixes the event name and payload and hands them to
 * one private sendEvent.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.emitter

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class VideoEventEmitter(reactContext: ReactContext) {

  internal companion object {

    /**
     * Holds every event name this player can raise; the send methods here use only some of them.
     */
    val eventNames = arrayOf(
      "onLoadStart",
      "onLoad",
      "onPlay",
      "onError",
      "onProgress",
      "onSeek",
      "onEnd",
      "onTap",
      "onFullScreen",
      "onVideoFullscreenPlayerDidPresent",
      "onVideoFullscreenPlayerWillDismiss",
      "onVideoFullscreenPlayerDidDismiss",
      "onPlaybackStalled",
      "onPlaybackResume",
      "onReadyForDisplay",
      "onVideoBuffer",
      "onVideoIdle",
      "onTimedMetadata",
      "onVideoAudioBecomingNoisy",
      "onAudioFocusChanged",
      "onPlaybackRateChange",
      "onVideoBandwidthUpdate"
    )
  }

  /**
   * Stays View.NO_ID until setViewTag runs, so events sent before then are not addressed to the
   * player view.
   */
  private var viewTag = View.NO_ID

  private val eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

  fun sendLoadEvent() = sendEvent("onLoad", null)

  fun sendProgressEvent(map: WritableMap?) = sendEvent("onProgress", map)

  fun sendEndEvent() = sendEvent("onEnd", null)

  fun sendPlayEvent() = sendEvent("onPlay", null)

  fun sendTapEvent() = sendEvent("onTap", null)

  /**
   * The error fields sit nested under an "error" key, and a null exception is sent as the text
   * "null".
   */
  fun sendErrorEvent(errorString: String?, exception: Exception?) {
    val payload = Arguments.createMap().apply {
      putString("errorString", errorString)
      putString("errorException", exception.toString())
    }
    val event = Arguments.createMap().apply {
      putMap("error", payload)
    }
    sendEvent("onError", event)
  }

  /**
   * Every send goes through here, and a null map is passed on with no payload.
   */
  private fun sendEvent(key: String, map: WritableMap?) = eventEmitter.receiveEvent(viewTag, key, map)

  fun setViewTag(viewTag: Int) {
    this.viewTag = viewTag
  }

  @Retention(AnnotationRetention.SOURCE)
  internal annotation class VideoEvents
}
