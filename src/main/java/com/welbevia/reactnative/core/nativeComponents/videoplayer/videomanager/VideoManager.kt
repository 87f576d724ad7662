/*
 * Keeps one native player view per React video view, decides which one plays, and reports play,
 * pause and progress to React and to analytics. play pauses other non-looping views first.
 * playStandardVideoView then resumes a cached native view, takes over an existing one when the
 * cache holds PLAYER_CACHE entries, or creates a new one with a callback. The videoNativeView
 * field holds whichever view was handled last, and the callbacks, sendPlayEvent and the progress
 * runnable all read that field. Host pause and resume act on that same view, and one shared
 * Handler drives progress events.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager

import android.content.Context
import android.os.Handler
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.WritableMap
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.layoutmanager.LayoutManagerMarker
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoStateEvent
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.DataSourceFactoryProvider
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.VideoAnalyticsHelper
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.ReactVideoView
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.custom.StandardVideoView
import com.welbevia.reactnative.utils.toSeconds

class VideoManager(
    val context: Context,
    reactExoplayerConfig: ReactExoplayerConfig,
    val dataSourceFactoryProvider: DataSourceFactoryProvider
) : LifecycleEventListener {

    /**
     * Native player views keyed by the React view that shows them. This map is also the cache
     * whose size is compared with PLAYER_CACHE.
     */
    private val videoViewMap = HashMap<LayoutManagerMarker, VideoNativeView>()
    /**
     * Views played with hasHandlerLoopProps. pauseVideoViews skips these, so they keep playing
     * when another view starts.
     */
    private val videoLoopViewMap = HashMap<LayoutManagerMarker, VideoNativeView>()
    /**
     * The view last resumed, reused or created in playStandardVideoView. play stores it in the
     * maps right after that call.
     */
    private var videoNativeView: VideoNativeView? = null
    /**
     * Playing state saved in onHostPause and read in onHostResume. It stays null until the first
     * host pause that has a current view.
     */
    private var lastPlay: Boolean? = null
    private var loggerPlugin: LoggerPlugin = UcReactApplication.getInstance().loggerPlugin
    /**
     * Supplies, for each layout type, the builder that creates, resumes or reuses native views.
     */
    private var nativeVideoViewHandlerFactory = VideoManager2(context, reactExoplayerConfig, dataSourceFactoryProvider)

    companion object {
        const val TOTAL_DURATION = "totalDuration"
        const val CURRENT_POSITION = "currentPosition"
        // An endPosition equal to this value turns periodic progress events off.
        const val DEFAULT_DELAY_FOR_PROGRESS_EVENT_VAL = -1L
        // Entry count at which a new view takes over an existing native view instead of creating
        // one.
        const val PLAYER_CACHE = 100
    }

    /**
     * Handler and runnable of the current progress loop. Both are replaced on each call to
     * sendProgressEventWithDelay.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    private fun pauseVideoViews(exposedNativeView: LayoutManagerMarker) {
        // Pauses every playing entry except the exposed view and looping views. Views paused here
        // send no analytics event, unlike pause().
        videoViewMap.forEach { (viewContainer: LayoutManagerMarker, videoNativeView: VideoNativeView) ->
            if (viewContainer != exposedNativeView && videoNativeView.playing() && !videoLoopViewMap.containsKey(
                    viewContainer
                )
            ) {
                videoNativeView.pause()

            }
        }
    }

    private fun removeHandlerCallbacks() {
        if (mRunnable != null)
            // Cancels only on the current handler. It must run before sendProgressEventWithDelay
            // replaces mHandler, or the old loop keeps posting.
            mHandler?.removeCallbacks(mRunnable!!)
    }

    private fun sendProgressEventWithDelay(view: ReactVideoView) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        mHandler = Handler()
        mRunnable = Runnable {
            // Reads the current videoNativeView at each tick, not a view captured when the loop
            // started.
            val videoView = videoNativeView as? StandardVideoView
            val videoPlayer = videoView?.getPlayer()
            if (videoPlayer?.isPlaying == true) {
                val progressDataWritableMap: WritableMap = Arguments.createMap()
                progressDataWritableMap.putDouble(
                    CURRENT_POSITION,
                    videoPlayer.currentPosition.toDouble()
                )
                progressDataWritableMap.putDouble(TOTAL_DURATION, videoPlayer.duration.toDouble())
                view.eventEmitter?.sendProgressEvent(progressDataWritableMap)
                // Reposts itself only while the player is playing, so the loop ends at the first
                // tick after playback stops. With endPosition 1000, a playing video emits its
                // position and duration about once a second.
                mRunnable?.let { mHandler?.postDelayed(it, view.videoViewProps.endPosition) }
            }
        }
        // endPosition is the delay in milliseconds between progress events. The first event
        // arrives one delay after the loop starts.
        mHandler?.postDelayed(mRunnable!!, view.videoViewProps.endPosition)
    }

    fun cleanUpResources(view: ReactVideoView) {
        if (videoViewMap.containsKey(view)) {
            val videoView = videoViewMap[view]
            // Any entry for this view in videoLoopViewMap is left in place.
            videoView?.freeResources()
            videoViewMap.remove(view)
        }
        // Cancels the shared progress loop even when that loop belongs to another view.
        removeHandlerCallbacks()
    }

    fun mute(view: ReactVideoView) {
        if (videoViewMap.containsKey(view)) {
            val videoView = videoViewMap[view]
            videoView?.mute()
        }
    }

    override fun onHostPause() {
        videoNativeView?.also {
            // Saved so onHostResume knows whether to keep the view paused.
            lastPlay = it.playing()
            it.pause()
            loggerPlugin.logInfo(this, "pausing video from on hostPause")
        }
    }

    override fun onHostResume() {
        val videoView = videoNativeView
        if (videoView != null) {
            // If the view was playing, only a log line is written. Otherwise the view is paused
            // again.
            lastPlay?.also {
                if (it) {
                    loggerPlugin.logInfo(this, "playing video from on hostResume")
                } else {
                    videoView.pause()
                    loggerPlugin.logInfo(this, "pausing video from on hostResume")
                }
            }
        }

    }

    override fun onHostDestroy() {
        //do nothing
    }

    /**
     * Does nothing unless the view is cached and playing. autoValue also rewinds to the start
     * after pausing, and pausedOnClick only selects the "clicked" or "auto" action.
     */
    fun pause(view: LayoutManagerMarker, pausedOnClick: Boolean = false, autoValue : Boolean = false) {
        if (videoViewMap.containsKey(view)) {
            videoViewMap[view].also {
                if (it?.playing() == true) {
                    it.pause()

                    if (autoValue) {
                        val videoType = it
                        videoType.seekToMillis(0)
                    }

                    if (view is ReactVideoView && it is StandardVideoView) {
                        val viewType = view
                        val audioTrigger =
                            viewType.videoViewProps.events?.states?.get(
                                VideoStateEvent.PAUSED.value
                            )?.trigger
                        val player = it.player
                        // The analytics event is sent only when a PAUSED trigger is configured and
                        // the native view has a player.
                        if (audioTrigger != null && player != null) {
                            val eventAction = if (pausedOnClick) "clicked" else "auto"
                            // Fullscreen state is read from the cached view, and position and
                            // duration are passed as strings in seconds.
                            val eventData =
                                VideoAnalyticsHelper.buildEventData(
                                    VideoStateEvent.PAUSED,
                                    viewType.videoViewProps.events,
                                    (videoViewMap[view] as? StandardVideoView)?.isFullscreen ?: false
                                )
                                    .eventAction(eventAction)
                                    .eventValue1(player.contentPosition.toSeconds().toString())
                                    .eventValue2(player.contentDuration.toSeconds().toString())

                            VideoAnalyticsHelper.sendVideoEvent(audioTrigger, eventData)
                        }
                    }
                }
            }
        }
    }

    fun play(
        exposedNativeView: LayoutManagerMarker,
        shouldPlayOnClick: Boolean,
        hasHandlerLoopProps: Boolean = false
    ) {
        // Looping playback leaves other playing views alone. Normal playback pauses all of them
        // first.
        if (!hasHandlerLoopProps) {
            pauseVideoViews(exposedNativeView)
        }
        if (exposedNativeView is ReactVideoView) {
            exposedNativeView.hidePlayImageIcon()
            playStandardVideoView(
                exposedNativeView,
                shouldPlayOnClick
            )
        }

        // Stores whatever videoNativeView holds after the call above. For a ReactVideoView, that
        // is the native view just resumed, reused or created.
        if (hasHandlerLoopProps) {
            videoLoopViewMap.put(exposedNativeView, videoNativeView!!)
        }
        videoViewMap.put(exposedNativeView, videoNativeView!!)

    }

    fun playStandardVideoView(exposedVideoView: ReactVideoView, shouldPlayOnClick: Boolean) {
        // The builder depends on the props' layoutType and is fetched again on every call.
        val nativeViewBuilder =
            nativeVideoViewHandlerFactory.createHandler(exposedVideoView.videoViewProps.layoutType)
        when {
            videoViewMap.containsKey(exposedVideoView) -> {
                videoNativeView =
                    videoViewMap[exposedVideoView]?.let {
                        nativeViewBuilder.resumeVideo(exposedVideoView, shouldPlayOnClick, it)
                    }
                sendPlayEvent(exposedVideoView, shouldPlayOnClick)
            }
            videoViewMap.size >= PLAYER_CACHE -> {
                // Cache is full: reuse the first cached native view for this one
                val videoViewMapIterator = videoViewMap.iterator()
                val nextItem = videoViewMapIterator.next()
                videoNativeView =
                    nativeViewBuilder.reuseVideoView(exposedVideoView, nextItem.value)
                videoViewMap[exposedVideoView] = videoNativeView!!
                // The old key is removed after the new one is added, so the map size stays at the
                // cap, for example 100 becomes 101 and then 100 again.
                videoViewMap.remove(nextItem.key)
                sendPlayEvent(exposedVideoView, shouldPlayOnClick)
            }
            else -> {
                videoNativeView =
                    nativeViewBuilder.createVideoView(exposedVideoView, object : VideoPlayCallback {
                        override fun onBuffering() {
                            exposedVideoView.playVideo()
                        }

                        override fun onPlay() {
                            // Unlike pauseVideoViews, this loop skips neither the exposed view nor
                            // looping views. It pauses every cached StandardVideoView whose
                            // isPaused is false.
                            videoViewMap.forEach {
                                val nativeView = it.value
                                if (nativeView is StandardVideoView) {
                                    if (!nativeView.isPaused) {
                                        nativeView.pause()
                                    }
                                }
                            }
                        }

                        override fun onPause() {
                            exposedVideoView.eventEmitter?.sendPlayEvent()
                        }

                        override fun onFullscreenChange(isFullscreen: Boolean) {

                        }

                        override fun onMuteChange(isMuted: Boolean) {

                        }

                        override fun onError(error: String?, exception: Exception?) {
                            exposedVideoView.eventEmitter?.sendErrorEvent(error, exception)
                        }

                        override fun onStop() {
                            exposedVideoView.pauseVideo()
                        }

                        override fun onComplete() {
                            // Checks the manager's current view, which can differ from the view
                            // this callback was created for when several videos exist.
                            if (videoNativeView is StandardVideoView) {
                                exposedVideoView.eventEmitter?.sendEndEvent()
                                (videoNativeView as?
                                StandardVideoView)?.setVideoEnd(true)
                                // Stops progress events once playback has ended.
                                removeHandlerCallbacks()
                            }
                        }

                        override fun onPrepared() {
                            if (videoNativeView is StandardVideoView) {
                                (videoNativeView as? StandardVideoView)?.setVideoEnd(false)
                                (videoNativeView as? StandardVideoView)?.visibility = View.VISIBLE
                                exposedVideoView.eventEmitter?.sendLoadEvent()
                                // Progress events start only when endPosition is set. The old loop
                                // is cancelled first, so only one runs at a time.
                                if (exposedVideoView.videoViewProps.endPosition != DEFAULT_DELAY_FOR_PROGRESS_EVENT_VAL) {
                                    removeHandlerCallbacks()
                                    sendProgressEventWithDelay(exposedVideoView)
                                }
                            }
                        }
                    })
                videoViewMap[exposedVideoView] = videoNativeView!!
                sendPlayEvent(exposedVideoView, shouldPlayOnClick)
            }
        }
    }

    fun seekTo(exposedVideoView: ReactVideoView, seekToVal: Long) {
        // Seeking is ignored for views that have no cached native view.
        if (videoViewMap.containsKey(exposedVideoView)) {
            val nativeView = videoViewMap[exposedVideoView]
            nativeView?.seekToMillis(seekToVal)
        }
    }

    /**
     * Reads the current videoNativeView, so callers must set it first. No event is sent without a
     * PLAYED trigger and a player, and the action is "clicked" or "auto".
     */
    fun sendPlayEvent(exposedVideoView: ReactVideoView, playedOnClick: Boolean) {
        if (videoNativeView is StandardVideoView) {
            val audioTrigger =
                exposedVideoView.videoViewProps.events?.states?.get(VideoStateEvent.PLAYED.value)?.trigger
            val standardVideoView = videoNativeView as? StandardVideoView
            val player = standardVideoView?.player
            if (audioTrigger != null && player != null) {
                val eventAction = if (playedOnClick) "clicked" else "auto"
                val eventData =
                    VideoAnalyticsHelper.buildEventData(
                        VideoStateEvent.PLAYED,
                        exposedVideoView.videoViewProps.events,
                        (videoNativeView as? StandardVideoView)?.isFullscreen ?: false
                    )
                        .eventAction(eventAction)
                        .eventValue1(player.contentPosition.toSeconds().toString())
                        .eventValue2(player.contentDuration.toSeconds().toString())

                VideoAnalyticsHelper.sendVideoEvent(audioTrigger, eventData)
            }
        }
    }

    fun unMute(view: ReactVideoView) {
        if (videoViewMap.containsKey(view)) {
            val videoView = videoViewMap[view]
            videoView?.unMute()
        }
    }
}
