/*
 * Sets the contract a handler fulfils for a ReactVideoView: build a native player view wired to a
 * playback callback, resume an existing view, or move an existing view into a new host and return
 * it. VideoManager2 picks the implementation by layout type.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.handler

import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoNativeView
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoPlayCallback
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.ReactVideoView

interface VideoHandler {
  fun createVideoView(
    exposedReactVideoView: ReactVideoView,
    videoPlayCallBack: VideoPlayCallback
  ): VideoNativeView

  /**
   * StandardVideoHandler receives this flag as manualClick, and true forces a replay or play.
   */
  fun resumeVideo(
    exposedReactVideoView: ReactVideoView,
    autoPlay: Boolean,
    currentVideoNativeView: VideoNativeView
  ): VideoNativeView

  fun reuseVideoView(exposedReactVideoView: ReactVideoView, currentVideoNativeView: VideoNativeView): VideoNativeView
}
