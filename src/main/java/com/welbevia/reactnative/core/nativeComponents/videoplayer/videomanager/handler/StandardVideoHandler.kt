/*
 * Builds, resumes and reuses StandardVideoView players hosted inside a ReactVideoView.
 * createVideoView builds a new view with an inner callback; once the video is prepared it hides
 * the loader and thumbnail, and it forwards playback events to the caller. registerCallbacks then
 * adds a second callback that turns fullscreen and mute changes into analytics events configured
 * in the host's props. reuseVideoView moves an existing view into a new host, reapplies that
 * host's props and registers callbacks again. resumeVideo restarts, plays or skips playback
 * depending on the end flag, the fullscreen trigger flag and whether the user clicked.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.handler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoStateEvent
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.DataSourceFactoryProvider
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.VideoAnalyticsHelper
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoNativeView
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoPlayCallback
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.ReactVideoView
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.custom.StandardVideoView
import com.welbevia.reactnative.utils.toSeconds

class StandardVideoHandler(
  private val context: Context,
  private val reactExoplayerConfig: ReactExoplayerConfig,
  private val dataSourceFactoryProvider: DataSourceFactoryProvider
) : VideoHandler {

  private val tag = StandardVideoHandler::class.simpleName

  /**
   * Sends a tap event through the emitter of the ReactVideoView that hosts the player.
   */
  private fun onVideoClick(reactVideoView: ReactVideoView, view: View) {
    val solanaEventEmitter = reactVideoView.eventEmitter
    solanaEventEmitter.sendTapEvent()
  }

  /**
   * Registers the analytics callbacks and, if enabled, the click listener on [standardVideoView].
   */
  fun registerCallbacks(reactVideoView: ReactVideoView, standardVideoView: StandardVideoView) {
    val videoViewPropModel = reactVideoView.videoViewProps
    val player = standardVideoView.player
    // Both createVideoView and reuseVideoView end here, so the application is notified once for
    // each setup.
    UcReactApplication.getInstance().notifyVideoViewSetup()
    // Only fullscreen and mute changes produce analytics in this callback, and the remaining
    // overrides do nothing.
    standardVideoView.registerVideoPlayCallback(object : VideoPlayCallback {
      override fun onPrepared() {
      }

      override fun onError(errMessage: String?, error: java.lang.Exception?) {
      }

      override fun onFullscreenChange(isFullscreen: Boolean) {
        // Maps true to EXPANDED and false to COLLAPSED, so entering fullscreen looks up the
        // trigger of the EXPANDED state.
        val videoStateEvent =
          if (isFullscreen) VideoStateEvent.EXPANDED else {
            VideoStateEvent.COLLAPSED
          }
        // An event is sent only when the props hold a state entry with a trigger under that
        // state's value key; a missing events block, state or trigger skips it. The payload
        // carries content position and duration passed through toSeconds.
        videoViewPropModel.events?.states?.get(videoStateEvent.value)?.trigger?.let {
          val eventData = VideoAnalyticsHelper.buildEventData(videoStateEvent, videoViewPropModel.events, isFullscreen)
          VideoAnalyticsHelper.sendVideoEvent(
            it,
            eventData.eventValue1(player?.contentPosition?.toSeconds().toString())
              .eventValue2(player?.contentDuration?.toSeconds().toString())
          )
        }
      }

      override fun onPlay() {}

      override fun onMuteChange(isMute: Boolean) {

        val videoStateEvent =
          if (isMute) VideoStateEvent.MUTE else VideoStateEvent.UNMUTE
        videoViewPropModel.events?.states?.get(videoStateEvent.value)?.trigger?.let {
          val eventData =
            VideoAnalyticsHelper.buildEventData(videoStateEvent, videoViewPropModel.events, standardVideoView.isFullscreen)
          VideoAnalyticsHelper.sendVideoEvent(it, eventData.eventValue1(player?.contentPosition?.toSeconds().toString())
            .eventValue2(player?.contentDuration?.toSeconds().toString()))
        }
      }

      override fun onPause() {
      }

      override fun onStop() {
      }

      override fun onBuffering() {

      }

      override fun onComplete() {
      }
    })
    // A click listener is attached only when clicks are enabled in the props; otherwise taps never
    // reach onVideoClick.
    if (videoViewPropModel.clickEnabled) {
      standardVideoView.setCustomOnClickListener { view -> onVideoClick(reactVideoView, view) }
    }
  }

  /**
   * Creates a [StandardVideoView] and forwards its playback events to [videoPlayCallBack].
   */
  override fun createVideoView(
    exposedReactVideoView: ReactVideoView,
    videoPlayCallBack: VideoPlayCallback
  ): StandardVideoView {
    // The dot loader starts before the player exists and stops in onPrepared below, together with
    // the thumbnail.
    exposedReactVideoView.setAndPlayDotLoaderAnimation()
    val standardVideoView = StandardVideoView(
      context,
      exposedReactVideoView.videoViewProps.controlsEnabled,
      reactExoplayerConfig,
      dataSourceFactoryProvider,
      object : VideoPlayCallback {
        override fun onPrepared() {
          exposedReactVideoView.hideAnimation()
          exposedReactVideoView.hideThumbnailImage()
          videoPlayCallBack.onPrepared()
        }

        override fun onError(errMessage: String?, error: java.lang.Exception?) {
          videoPlayCallBack.onError(errMessage, error)
        }

        // Fullscreen and mute changes are not forwarded to the caller; they only drive the
        // analytics added in registerCallbacks.
        override fun onFullscreenChange(isFullscreen: Boolean) {
        }

        override fun onPlay() {
          videoPlayCallBack.onPlay()
        }

        override fun onMuteChange(isMute: Boolean) {
        }

        override fun onPause() {
          videoPlayCallBack.onPause()
        }

        override fun onStop() {
          videoPlayCallBack.onStop()
        }

        override fun onBuffering() {
          videoPlayCallBack.onBuffering()
        }

        override fun onComplete() {
          videoPlayCallBack.onComplete()
        }
      })
    // Source and settings are applied before the view is attached to the host.
    standardVideoView.setSrc(
      exposedReactVideoView.videoViewProps.uri,
      exposedReactVideoView.videoViewProps.sourceUrl,
      exposedReactVideoView.videoViewProps.headers
    )
    standardVideoView.setPlayDirectlyInFullScreen(exposedReactVideoView.videoViewProps.fullscreen)
    standardVideoView.setSeekToLimit(exposedReactVideoView.videoViewProps.startPosition)
    standardVideoView.setControls(exposedReactVideoView.videoViewProps.playWhenReady)
    standardVideoView.setResizeModeModifier(exposedReactVideoView.videoViewProps.repeatCount)
    standardVideoView.setMutedModifier(exposedReactVideoView.videoViewProps.shouldPlay)
    standardVideoView.setCachingStrategy(exposedReactVideoView.videoViewProps.controlMode)
    // Layout runs after addView, so the newly added child is included in it.
    exposedReactVideoView.addView(standardVideoView)
    ImageUtils.measureAndLayout(exposedReactVideoView)
    // Callbacks are registered last, once the view is configured and attached.
    registerCallbacks(exposedReactVideoView, standardVideoView)
    return standardVideoView
  }

  override fun resumeVideo(
    exposedReactVideoView: ReactVideoView,
    manualClick: Boolean,
    currentVideoNativeView: VideoNativeView
  ): StandardVideoView {
    // The cast expects a StandardVideoView, and any other VideoNativeView makes it throw
    // ClassCastException.
    val nativeVideoViewStandard = ((currentVideoNativeView) as StandardVideoView)

    // Cases: if the video ended and was clicked, it is shown, rewound to 0 and set to play; if it
    // ended without a click, it plays when ready from its current position. If it has not ended
    // and has no fullscreen trigger, or was clicked, play() runs. With the trigger true and no
    // click, the trigger is cleared to null without playing, so the next automatic resume plays.
    // With the trigger false and no click, nothing happens.
    if (nativeVideoViewStandard.isVideoEnd) {
      if (manualClick) {
        // A manual replay makes the view visible again before seeking back to the start.
        nativeVideoViewStandard.visibility = View.VISIBLE
        nativeVideoViewStandard.seekTo(0)
      }
      nativeVideoViewStandard.setPlayWhenReady(true)
    } else if (nativeVideoViewStandard.isFullScreenTriggered == null || manualClick) {
      nativeVideoViewStandard.play()
    } else if (nativeVideoViewStandard.isFullScreenTriggered == true) {
      nativeVideoViewStandard.isFullScreenTriggered = null
    }
    return nativeVideoViewStandard
  }

  /**
   * Reuse the views, its handled by the handler instead of manager but keep the [exposedReactVideoView] generic
   */
  override fun reuseVideoView(
    exposedReactVideoView: ReactVideoView,
    currentVideoNativeView: VideoNativeView
  ): StandardVideoView {

    (currentVideoNativeView as StandardVideoView).run {
      // An Android view can have only one parent, and addView below throws if the view still has
      // one, so it is removed from its old container first.
      if (parent != null) {
        (parent as ViewGroup).removeView(currentVideoNativeView)
      }
      // Overwrites the source and settings left from the previous host with the new host's props.
      setSrc(
        exposedReactVideoView.videoViewProps.uri,
        exposedReactVideoView.videoViewProps.sourceUrl,
        exposedReactVideoView.videoViewProps.headers
      )
      setPlayDirectlyInFullScreen(exposedReactVideoView.videoViewProps.fullscreen)
      setSeekToLimit(exposedReactVideoView.videoViewProps.startPosition)
      setControls(exposedReactVideoView.videoViewProps.playWhenReady)
      setResizeModeModifier(exposedReactVideoView.videoViewProps.repeatCount)
      exposedReactVideoView.addView(currentVideoNativeView)
      ImageUtils.measureAndLayout(exposedReactVideoView)
      // Playback starts directly here, after the view is attached and laid out and before the
      // caching strategy and callbacks are applied.
      currentVideoNativeView.play()
      setCachingStrategy(exposedReactVideoView.videoViewProps.controlMode)
      // Registering again sends the setup notification and ties analytics and the click flag to
      // the new host's props.
      registerCallbacks(exposedReactVideoView, currentVideoNativeView)
    }

    return currentVideoNativeView
  }
}
