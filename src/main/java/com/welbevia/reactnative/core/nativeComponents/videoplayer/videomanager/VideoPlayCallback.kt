package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager

/**
 * Playback lifecycle events; onError may get a null message, a null exception, or both.
 */
interface VideoPlayCallback {
  fun onPrepared()
  fun onError(errMessage: String?, error: Exception?)
  fun onFullscreenChange(isFullscreen: Boolean)
  fun onPlay()
  fun onMuteChange(isMute: Boolean)
  fun onPause()
  fun onStop()
  fun onBuffering()
  fun onComplete()

  /** Full screen was opened while the video was paused. */
  fun onFullScreenWhilePaused() {}
}
