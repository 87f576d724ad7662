/*
 * Autoplays video inside the rows of a vertically scrolling RecyclerView, using one ExoPlayer and
 * one PlayerView that are moved from row to row. When scrolling goes idle, the most visible video
 * row is chosen and handed to onStateChanged. After a 200 ms delay, that method detaches the
 * surface, prepares the chosen holder's media source and starts playback. The player listener
 * attaches the surface to the holder's container at the first READY state. A row leaving the
 * window, or the owner's pause and destroy events, pause, detach or release the shared player.
 */
package com.welbevia.welbevia.widgetstore.video

import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.welbevia.welbevia.widgetstore.DrawableResources
import com.welbevia.welbevia.widgetstore.LayoutRes2
import com.welbevia.welbevia.widgetstore.WidgetStoreIds

/**
 * Rows take part by having a ViewHolder that implements VideoHolder stored as the item view's tag.
 * The lifecycle owner is used only to register the pause and release observer.
 */
class RecyclerViewVideoManager(
  private val recyclerView: RecyclerView,
  lifecycleOwner: LifecycleOwner
) : PlaybackStateListener {

  private val logTag: String = "RecyclerViewVideo"

  /**
   * One player and one surface serve every row; currentHolder decides which row's container holds
   * the surface.
   */
  lateinit var videoPlayer: SimpleExoPlayer
  lateinit var videoSurfaceView: PlayerView
  lateinit var dataSourceFactory: DefaultDataSourceFactory

  /**
   * Set on every onScrolled call and read only by findMostVisiblePosition to allow an early
   * return.
   */
  private var scrollDirection: ScrollDirection = ScrollDirection.DOWN
  /**
   * Holder that receives every playback callback; it changes only inside the delayed start
   * runnable.
   */
  private var currentHolder: VideoHolder? = null

  /**
   * True from attachPlayerView until detachPlayerView removes the surface from a parent; it stops
   * the READY handler from adding the view twice.
   */
  private var playerAttached: Boolean = false
  /**
   * Starts muted, so every video is silent until the user taps the mute button.
   */
  private var muted: Boolean = true
  /**
   * Volume read from the player before any muting; it is restored on unmute instead of a fixed
   * value.
   */
  private var savedVolume: Float = 0f

  /**
   * Only the most recent start request is kept, so a later request cancels one that has not yet
   * run.
   */
  private var delayedStart: Runnable? = null
  /**
   * The no-argument Handler binds to the looper of the constructing thread, so the manager must be
   * created on a looper thread such as the main thread.
   */
  private val handler = Handler()

  /**
   * Adapter position of the video being played or about to play; -1 means none.
   */
  private var playingPosition = -1

  enum class ScrollDirection {
    UP, DOWN
  }

  enum class VideoPlayerAction {
    VIDEO_PLAY_INITIATED,
    VIDEO_AUTO_STARTED,
    VIDEO_AUTO_PAUSED,
    VIDEO_MANUAL_STARTED,
    VIDEO_MANUAL_PAUSED,
    VIDEO_COMPLETED,
    VIDEO_MUTED,
    VIDEO_UNMUTED
  }

  /**
   * initPlayer must run first, because the listeners and the lifecycle observer use videoPlayer
   * and videoSurfaceView, which it assigns.
   */
  init {
    initPlayer()

    addScrollListener()

    addChildAttachListener()

    addPlayerListener()

    // Manage ExoPlayer lifecycle with the owner's lifecycle callbacks
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

      // After release the same instance cannot be prepared again, so the manager is finished once
      // the owner is destroyed.
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun destroyListener() {
        videoPlayer.release()
      }

      // Pausing keeps the prepared media and position, so playback can resume later.
      @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
      fun disconnectListener() {
        videoPlayer.setPlayWhenReady(false)
      }
    })
  }

  /**
   * Contract a row's ViewHolder implements. The manager reads capabilities, media and seek
   * position from it and pushes durations, loading and thumbnail state and VideoPlayerAction
   * events back to it.
   */
  interface VideoHolder {
    val playerViewContainer: ViewGroup?
    fun supportsVideo(): Boolean
    fun supportsAutoplayVideo(): Boolean
    fun useController(): Boolean
    fun shouldMuteSound(): Boolean
    fun isParentView(view: View): Boolean
    fun setTotalDuration(duration: Long)
    fun setPlayedDuration(duration: Long)
    fun onPlayerAction(action: VideoPlayerAction)
    fun toggleThumbnailView(visible: Boolean)
    fun toggleLoadingView(visible: Boolean)
    fun getMediaSource(
      dataSourceFactory: DataSource.Factory
    ): MediaSource?
    fun getSeekPosition(): Long
  }


  /**
   * Builds the shared surface and player and wires the mute button inside the inflated layout. The
   * view is inflated without a parent so it can later be added to any row's container.
   */
  private fun initPlayer() {
    videoSurfaceView = LayoutInflater.from(recyclerView.context)
        .inflate(
            LayoutRes2.layout_exoplayer_view,
            null,
            false
        ) as PlayerView

    videoSurfaceView.setResizeMode(
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    )

    val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()

    val trackSelector = DefaultTrackSelector(
        recyclerView.context,
        videoTrackSelectionFactory
    )

    dataSourceFactory = DefaultDataSourceFactory(
        recyclerView.context, Util.getUserAgent(recyclerView.context, "RecyclerView VideoPlayer"),
        BandwidthMeterProvider.bandwidthMeter
    )

    videoPlayer = SimpleExoPlayer.Builder(
        recyclerView.context
    )
        .setTrackSelector(trackSelector)
        .build()

    // Read before any call to applyMute, so it holds the player's starting volume.
    savedVolume = videoPlayer.getVolume()

    videoSurfaceView.setUseController(false)

    videoSurfaceView.setPlayer(videoPlayer)

    videoPlayer.addAnalyticsListener(
        EventLogger(trackSelector)
    )

    // Only matters when a holder enables the controller in onStateChanged; the controller starts
    // disabled.
    videoSurfaceView.setControllerShowTimeoutMs(2000)

    videoSurfaceView.findViewById<ImageButton>(
        WidgetStoreIds.mute_unmute
    ).setOnClickListener {
      // Checking the volume as well means a player silenced by a holder's shouldMuteSound, with
      // muted still false, is unmuted on the first tap.
      if (muted || videoPlayer.volume == 0f) {
        muted = false
        applyMute(false)
        currentHolder?.onPlayerAction(VideoPlayerAction.VIDEO_UNMUTED)
      } else {
        muted = true
        applyMute(true)
        currentHolder?.onPlayerAction(VideoPlayerAction.VIDEO_MUTED)
      }
    }
  }

  private fun addPlayerListener() {
    videoPlayer.addListener(object : Player.Listener {
      override fun onLoadingChanged(isLoading: Boolean) {}

      override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

      override fun onPlayerError(error: PlaybackException) {}

      // Maps ExoPlayer states onto the current holder: BUFFERING shows the loader, READY reports
      // position and duration and attaches the surface, ENDED restores the thumbnail.
      override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
      ) {
        when (playbackState) {
          Player.STATE_BUFFERING -> {
            currentHolder?.toggleLoadingView(true)
          }
          Player.STATE_READY -> {
            currentHolder?.toggleLoadingView(false)

            currentHolder?.setPlayedDuration(
                videoPlayer.currentPosition
            )

            currentHolder?.setTotalDuration(
                videoPlayer.duration
            )

            // The surface joins the row only when the first frame can be shown, so the thumbnail
            // stays visible while loading.
            if (!playerAttached) {
              attachPlayerView()
            }

            // READY also fires after a pause, so playWhenReady tells a paused player from one that
            // is starting or resuming.
            if (!playWhenReady) {
              currentHolder?.onPlayerAction(
                  VideoPlayerAction.VIDEO_MANUAL_PAUSED
              )

            } else {
              currentHolder?.onPlayerAction(
                  VideoPlayerAction.VIDEO_PLAY_INITIATED
              )
            }
          }
          Player.STATE_ENDED -> {
            // The controller is turned off so the finished row shows only its thumbnail.
            videoSurfaceView.setUseController(false)

            currentHolder?.toggleThumbnailView(true)

            currentHolder?.setPlayedDuration(
                videoPlayer.currentPosition
            )

            currentHolder?.onPlayerAction(
                VideoPlayerAction.VIDEO_COMPLETED
            )
          }
        }
      }

      override fun onPositionDiscontinuity(reason: Int) {}

      override fun onRepeatModeChanged(repeatMode: Int) {}

      override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

      override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    })

  }

  private fun attachPlayerView() {
    // Index 0 puts the surface beneath the container's other children, so overlays added by the
    // holder stay on top.
    currentHolder?.playerViewContainer?.addView(
        videoSurfaceView, 0
    )

    playerAttached = true

    videoSurfaceView.requestFocus()

    videoSurfaceView.setVisibility(View.VISIBLE)

    currentHolder?.toggleThumbnailView(false)
  }

  private fun addChildAttachListener() {
    recyclerView.addOnChildAttachStateChangeListener(
        object : RecyclerView.OnChildAttachStateChangeListener {

      // Handles a playing row that is scrolled off-screen without an idle event, so the player
      // does not keep running on a recycled view.
      override fun onChildViewDetachedFromWindow(
        parentView: View
      ) {
        if (currentHolder != null
            && currentHolder!!.isParentView(parentView)
        ) {
          showThumbnail()
          pauseAndDetach()
        }
      }

      override fun onChildViewAttachedToWindow(parentView: View) {

      }
    })
  }

  fun pausePlayback() {
    videoPlayer.setPlayWhenReady(false)
  }

  private fun showThumbnail() {
    currentHolder?.toggleThumbnailView(true)

    currentHolder?.toggleLoadingView(false)

    currentHolder?.setPlayedDuration(
        videoPlayer.currentPosition
    )
  }

  /**
   * Reports AUTO_PAUSED only when the player was really playing. Detaching stops the player and
   * resets playingPosition, so the next idle scroll can choose the same row again.
   */
  private fun pauseAndDetach() {

    if (
        videoPlayer.getPlaybackState() == Player.STATE_READY
        && videoPlayer.getPlayWhenReady()
    ) {
      currentHolder?.onPlayerAction(
          VideoPlayerAction.VIDEO_AUTO_PAUSED
      )
    }

    if (playerAttached) {
      detachPlayerView(videoSurfaceView)

      playingPosition = -1

      videoSurfaceView.setVisibility(
          View.INVISIBLE
      )
    }
  }

  /**
   * Returns early, without stopping the player, when the view has no parent. Otherwise the view is
   * removed from its current container and the player is stopped, which clears the loaded media.
   */
  private fun detachPlayerView(playerView: PlayerView) {
    playerView.setVisibility(View.INVISIBLE)

    val parent = playerView.getParent() as ViewGroup?

    if (parent == null) {
      return
    }

    val index: Int = parent.indexOfChild(playerView)

    if (index >= 0) {
      parent.removeViewAt(index)

      playerAttached = false

    }

    videoPlayer.stop()

  }

  private fun addScrollListener() {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
      ) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          onScrollIdle()
        }
      }

      override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int, dy: Int
      ) {
        super.onScrolled(recyclerView, dx, dy)

        // A positive dy is recorded as UP; only this value permits the early return for a fully
        // visible row.
        if (dy > 0) {
          scrollDirection = ScrollDirection.UP

        } else {
          scrollDirection = ScrollDirection.DOWN
        }
      }
    })
  }

  /**
   * Runs at each idle scroll. It does nothing when the target is already playing, which also
   * covers -1 equal to -1. It detaches when no autoplay-capable holder is found, and otherwise
   * starts the target as autoplay.
   */
  fun onScrollIdle() {

    val targetPosition: Int = findMostVisiblePosition()

    //Nothing to do if the most visible video is already the playing one.
    if (targetPosition == playingPosition) {
      return
    }

    val targetHolder: VideoHolder? = getHolderAt(targetPosition)

    //we have to check whether the holder and view exist
    if (targetHolder == null || !targetHolder.supportsAutoplayVideo()) {
      showThumbnail()

      pauseAndDetach()

      return
    }

    onStateChanged(targetPosition, true)
  }

  override fun onStateChanged(
    newPosition: Int,
    autoPlay: Boolean
  ) {
    // Same row, already prepared: resumes immediately, without the delay or a new prepare.
    if (newPosition == playingPosition
        && videoPlayer.playbackState == Player.STATE_READY
    ) {
      videoSurfaceView.useController = currentHolder?.useController() ?: false
      currentHolder?.toggleThumbnailView(false)
      videoPlayer.playWhenReady = true
      return
    }

    // Set before the delay so an idle scroll during the 200 ms sees this row as already chosen.
    playingPosition = newPosition

    // currentHolder is still the previous row here, so the thumbnail is restored on the row being
    // left.
    showThumbnail()

    //If the player is playing, report it as paused
    if (
        videoPlayer.playbackState == Player.STATE_READY
        && videoPlayer.getPlayWhenReady()
    ) {
      currentHolder?.onPlayerAction(
          if (autoPlay) {
            VideoPlayerAction.VIDEO_AUTO_PAUSED
          } else {
            VideoPlayerAction.VIDEO_MANUAL_PAUSED
          }
      )
    }

    if (delayedStart != null) {
      handler.removeCallbacks(delayedStart!!)
    }

    // The work is deferred and replaced by each newer request, so fast scrolling prepares only the
    // last target.
    delayedStart = Runnable {
      // detach playerview first
      detachPlayerView(videoSurfaceView)

      //Get the target holder
      var targetHolder: VideoHolder? = null

      // The holder is looked up again when the runnable runs, because the row may have been
      // recycled or scrolled away during the delay.
      targetHolder = getHolderAt(newPosition)

      //we have to check that the holder and view exist
      if (targetHolder == null) {
        playingPosition = -1

        return@Runnable
      }

      currentHolder = targetHolder

      //Next, we have to check whether the holder supports video
      if (!currentHolder!!.supportsVideo()) {
        // currentHolder has already switched, so a row without video still becomes the callback
        // target.
        return@Runnable
      }

      videoSurfaceView.setPlayer(videoPlayer)
      videoSurfaceView.useController = currentHolder?.useController() ?: false
      // A null media source ends the runnable before mute, seek and play; the surface stays
      // detached.
      videoPlayer.prepare(
          currentHolder?.getMediaSource(
              dataSourceFactory
          ) ?: return@Runnable
      )

      // Evaluates as muted || (shouldMuteSound ?: true), so either the global mute or the holder's
      // own request silences audio.
      applyMute(muted || currentHolder?.shouldMuteSound() ?: true)

      // Lets a holder resume from a stored position; 0 starts from the beginning.
      videoPlayer.seekTo(currentHolder?.getSeekPosition() ?: 0)
      videoPlayer.playWhenReady = true
      currentHolder?.toggleLoadingView(true)

      currentHolder?.onPlayerAction(
          if (autoPlay) {
            VideoPlayerAction.VIDEO_AUTO_STARTED
          } else {
            VideoPlayerAction.VIDEO_MANUAL_STARTED
          }
      )
    }

    delayedStart?.let {
      // Delay in milliseconds before the start request runs.
      handler.postDelayed(it, 200L)
    }
  }

  /**
   * Chooses which adapter position should play, or -1. When the list cannot scroll further in
   * either direction, the edge item wins if it supports video. A playing row more than 50% visible
   * is kept. Otherwise only a fully visible video row qualifies.
   */
  private fun findMostVisiblePosition(): Int {

    val lastPlayingIndex = playingPosition

    if (!recyclerView.canScrollVertically(-1) && supportsVideoAt(0)) {
      return 0
    }

    // With an empty adapter this checks -1, which supportsVideoAt rejects, so -1 is never returned
    // from this branch.
    if (!recyclerView.canScrollVertically(1)
        && supportsVideoAt((recyclerView.adapter?.itemCount ?: 0) - 1)
    ) {
      return (recyclerView.adapter?.itemCount ?: 0) - 1
    }

    val firstItem = (recyclerView.getLayoutManager() as LinearLayoutManager)
        .findFirstVisibleItemPosition()

    val lastItem = (recyclerView.getLayoutManager() as LinearLayoutManager)
        .findLastVisibleItemPosition()

    //Get the recyclerview's visible screen rect
    val rvRect = Rect()

    recyclerView.getGlobalVisibleRect(rvRect)

    //If there is still part of this view occupies more than 50% of the screen,
    //we don't want to switch to another one.
    if (computeVisiblePercent(
            lastPlayingIndex, rvRect
        ) > 50
    ) {
      // Keeps the current video instead of switching while the user makes small scrolls.
      return lastPlayingIndex
    }

    var targetPosition = -1
    var currentHighestPercent = -1

    for (position in firstItem..lastItem) {
      //Skip if this is actually the video that's already playing
      if (position == playingPosition) {
        continue
      }

      if (supportsVideoAt(position)) {
        val visiblePercent = computeVisiblePercent(
            position, rvRect
        )

        // Using >= lets a later row replace an earlier one with the same percentage, so of two
        // fully visible rows the lower one wins unless the early UP return fires.
        if (visiblePercent >= currentHighestPercent) {
          currentHighestPercent = visiblePercent
          targetPosition = position
        }

        //Stop immediately if we found a view occupies 100% of the screen
        //And the user is scrolling up
        if (visiblePercent == 100) {
          if (scrollDirection === ScrollDirection.UP) {
            return position
          }
        }
      }
    }

    //If no view occupies 100% of the screen, nothing should play.
    if (currentHighestPercent != 100) {
      // Example: the best candidate is 80% visible, so -1 is returned and onScrollIdle pauses and
      // detaches.
      targetPosition = -1
    }

    return targetPosition
  }

  /**
   * Maps an adapter position to an attached child view. Positions outside the visible range give
   * null from getChildAt and therefore false.
   */
  private fun supportsVideoAt(position: Int): Boolean {
    val targetHolder: RecyclerView.ViewHolder?
    val targetView: View?

    val firstHolderIndex = (recyclerView.getLayoutManager() as LinearLayoutManager)
        .findFirstVisibleItemPosition()

    // Example: first visible position 5 and position 7 give child index 2. This assumes the
    // children are laid out in adapter order starting at the first visible item.
    targetView = recyclerView.getChildAt(position - firstHolderIndex)

    if (targetView == null) {
      return false
    }

    targetHolder = targetView.tag as RecyclerView.ViewHolder?

    if (targetHolder == null) {
      return false
    }

    return (targetHolder is VideoHolder
        && targetHolder.supportsVideo())
  }

  /**
   * Same position-to-child mapping as supportsVideoAt; returns null when the view, its tag or the
   * VideoHolder type is missing.
   */
  private fun getHolderAt(position: Int): VideoHolder? {
    val firstHolderIndex = (recyclerView.getLayoutManager() as LinearLayoutManager)
        .findFirstVisibleItemPosition()

    val targetView = recyclerView.getChildAt(position - firstHolderIndex)

    if (targetView == null) {
      return null
    }

    val targetHolder = targetView.tag as RecyclerView.ViewHolder? ?: return null

    return (targetHolder as? VideoHolder)
  }

  /**
   * Gives the share of the holder's container height that is inside the RecyclerView's screen
   * rect, from 0 to 100. It returns 0 for -1, a missing holder or container, or zero height, which
   * avoids dividing by zero.
   */
  private fun computeVisiblePercent(
    position: Int,
    rvRect: Rect
  ): Int {
    if (position == -1) {
      return 0
    }

    val holder = getHolderAt(position)

    if (holder === null) {
      return 0
    }

    val videoView = holder.playerViewContainer

    if (videoView === null) {
      return 0
    }

    if (videoView.height == 0) {
      return 0
    }

    //Get the video's screen rect
    val videoRect = Rect()

    videoView.getGlobalVisibleRect(videoRect)

    val height: Int

    // When the video reaches the list's bottom edge, visible height runs from the video's top to
    // the list bottom. Otherwise it runs from the list top to the video's bottom.
    val videoBottom = videoRect.bottom
    val rvBottom = rvRect.bottom

    if (videoBottom >= rvBottom) {
      //Calculate how much the video occupies along the recyclerview
      height = rvBottom - videoRect.top

    } else {
      height = videoBottom - rvRect.top
    }

    // Example: list rect bottom 1000, video rect top 800 and bottom 1000, container height 400,
    // gives a height of 200 and 200*100/400 = 50. Results above 100 are capped at 100.
    return if ((height * 100 / videoView.height) <= 100) {
      height * 100 / videoView.height
    } else {
      100
    }
  }

  /**
   * Only changes the player volume and the button icon; the muted flag is kept by the callers.
   */
  private fun applyMute(mute: Boolean) {
    if (mute) {
      videoPlayer.volume = 0f
      videoSurfaceView.findViewById<ImageButton>(
          WidgetStoreIds.mute_unmute
      ).setImageResource(DrawableResources.mute)
    } else {
      videoPlayer.setVolume(savedVolume)
      videoSurfaceView.findViewById<ImageButton>(
          WidgetStoreIds.mute_unmute
      ).setImageResource(DrawableResources.unmute)
    }
  }
}
