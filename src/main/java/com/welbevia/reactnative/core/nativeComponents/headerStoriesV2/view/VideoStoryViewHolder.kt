/*
 * Plays one HLS video story inside a story list row, driven by the playback state LiveData on its
 * model. bind prepares a player at once only for the item at the current index and registers an
 * observer whose state changes prepare, play or pause the video; destroy undoes both. createPlayer
 * builds a muted player with screen-bound track selection and short buffers, and prepareVideo
 * attaches it to the PlayerView together with a listener that reports buffering, ready and error
 * events back through the callbacks. currentState is written by the observer and read by that
 * listener, so the player's events are judged against the last requested state.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.VideoStoryModel
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.BandwidthMeterFactory
import com.welbevia.reactnative.utils.toSeconds

class VideoStoryViewHolder(
  val callbackListener: HeaderStoriesEventCallbacks,
  itemView: View
) : StoryAdapter.StoryViewHolder<VideoStoryModel>(callbackListener, itemView) {

  /**
   * Last state delivered to the observer, or null before the first one; the player listener reads
   * it to tell a rebuffer during playback from initial loading.
   */
  private var currentState: PlaybackState? = null
  /**
   * Looked up once per holder; the !! throws during construction if the row layout lacks this
   * view.
   */
  private val playerView = itemView.findViewById<PlayerView>(ResourceIds.video_story)!!
  private val videoItemView = itemView
  /**
   * Once created, this and simpleExoPlayer hold the same instance: createPlayer caches it in
   * simpleExoPlayer and prepareVideo stores the returned value here.
   */
  private var exoPlayer: ExoPlayer? = null
  private var simpleExoPlayer: SimpleExoPlayer? = null
  /**
   * Kept so destroy can remove this exact instance; an observeForever registration is not tied to
   * a lifecycle and stays until removed.
   */
  private var stateObserver: Observer<PlaybackState>? = null
  /**
   * Kept so destroy can detach this listener from the player.
   */
  private var playerListener: Player.Listener? = null

  /**
   * LiveData delivers its latest value to a new forever observer, so a BufferingState set before
   * bind calls prepareVideo a second time; its guard on playerView.player makes that second call
   * return without building another player.
   */
  override fun bind(item: VideoStoryModel) {
    if (item.getPosition() == callbackListener.getCurrentIndex()) {
      prepareVideo(item)
    }

    stateObserver = createStateObserver(item)
    item.getState().observeForever(stateObserver!!)
  }

  /**
   * The observer is removed first so that no state change can start or prepare playback while the
   * player is being torn down.
   */
  override fun destroy(item: VideoStoryModel) {
    stateObserver?.apply {
      item.getState().removeObserver(this)
      stateObserver = null
    }

    exoPlayer?.stop()
    // Clearing the view's player is what lets a later prepareVideo run, since its early return
    // checks this property.
    playerView.player = null
    playerListener?.apply {
      exoPlayer?.removeListener(this)
    }
    // Both references are dropped, so the next createPlayer builds a fresh player instead of
    // returning the stopped one.
    exoPlayer = null
    simpleExoPlayer = null
  }

  /**
   * Only onPlaybackStateChanged and onPlayerError do more than call the interface defaults.
   */
  fun createPlayerListener(item: VideoStoryModel): Player.Listener {

    return object : Player.Listener {
      override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
      }

      override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
      }

      override fun onAvailableCommandsChanged(commands: Player.Commands) {
        super.onAvailableCommandsChanged(commands)
      }

      override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
      }

      override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
      }

      override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
      }

      override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
      }

      override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
      }

      override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
      }

      override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
      }

      override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
      }

      override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
      }

      override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
      }

      override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
      }

      override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
      }

      /**
       * Example: if the last requested state is PlayingState and the player drops to
       * STATE_BUFFERING, onStoryUpdated fires; buffering while currentState is null or
       * BufferingState reports nothing. STATE_READY reports onStoryDisplayed every time it is
       * reached, including after each rebuffer.
       */
      override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
          ExoPlayer.STATE_BUFFERING -> {
            currentState?.apply {
              when (this) {
                is PlaybackState.PlayingState -> callbackListener.onStoryUpdated(item.getPosition())
                else -> {}
              }
            }
          }
          ExoPlayer.STATE_READY -> {
            callbackListener.onStoryDisplayed(item.getPosition())
          }
        }
      }

      override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
      }

      /**
       * The item's position is passed with the error so the callbacks know which story failed.
       */
      override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        callbackListener.onError(item.getPosition(), error)
      }

      override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
      }

      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
      }

      override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
      }

      override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
      ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
      }

      override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
      }

      override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
      }


      override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
      }

      override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
      }

      override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
      }

      override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
      }

      override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
      }

      override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
      }

      override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
      }

      override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
      }

      override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
      }
    }
  }

  /**
   * Maps each requested state to a player action: BufferingState prepares, PlayingState plays, and
   * both EndedState and PausedState pause; other states change nothing but are still recorded in
   * currentState.
   */
  fun createStateObserver(item: VideoStoryModel): Observer<PlaybackState> {
    return Observer {
      when (it) {
        is PlaybackState.BufferingState -> prepareVideo(item)
        is PlaybackState.PlayingState -> {
          // A repeated PlayingState emission is ignored, so play and onMediaStarted run only on
          // the change into playing.
          if (currentState is PlaybackState.PlayingState == false) {
            playVideo(item)
          }
        }
        is PlaybackState.EndedState -> pauseVideo(item)
        is PlaybackState.PausedState -> pauseVideo(item)
        else -> {}
      }
      // Assigned after the when so that the check above compares against the previous state, not
      // the one being handled.
      currentState = it
    }
  }

  /**
   * Returns early when a player is already attached, so repeated BufferingState emissions build
   * one player per bind.
   */
  fun prepareVideo(item: VideoStoryModel) {
    if (playerView.player != null) {
      return
    }
    val videoUrl = item.getVideo().getStreamUrl()
    val context = videoItemView.context
    val hlsMediaSource =
      HlsMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

    this.exoPlayer = createPlayer(context)
    this.exoPlayer?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
    // The media loads but does not start until a PlayingState emission calls playVideo.
    this.exoPlayer?.playWhenReady = false
    exoPlayer?.prepare(hlsMediaSource)
    this.playerListener = createPlayerListener(item)
    this.exoPlayer?.addListener(playerListener!!)
    // Set last; this assignment is the condition that the guard at the top of this method checks.
    playerView.player = this.exoPlayer
  }

  /**
   * Reports onMediaLoaded with the content position converted by toSeconds, or 0 when no player
   * exists yet, as when a paused or ended state arrives before the video was prepared.
   */
  fun pauseVideo(item: VideoStoryModel) {
    this.exoPlayer?.pause()
    exoPlayer?.apply {
      callbackListener.onMediaLoaded(item.getPosition(), item.getVideo().getStreamUrl(), this.contentPosition.toSeconds(), item.getDuration())
    } ?: run {
      callbackListener.onMediaLoaded(item.getPosition(), item.getVideo().getStreamUrl(), 0, item.getDuration())
    }
  }

  /**
   * Same reporting as pauseVideo, but through onMediaStarted after asking the player to play; with
   * no player, only the callback runs, with position 0.
   */
  fun playVideo(item: VideoStoryModel) {
    this.exoPlayer?.play()
    exoPlayer?.apply {
      callbackListener.onMediaStarted(item.getPosition(), item.getVideo().getStreamUrl(), this.contentPosition.toSeconds(), item.getDuration())
    } ?: run {
      callbackListener.onMediaStarted(item.getPosition(), item.getVideo().getStreamUrl(), 0, item.getDuration())
    }
  }

  /**
   * Returns the cached player when one exists, so calling this again before destroy never builds a
   * second player.
   */
  fun createPlayer(context: Context): SimpleExoPlayer {
    if (this.simpleExoPlayer != null) {
      return this.simpleExoPlayer!!
    }

    val metrics = UcReactApplication.getInstance().application.resources.displayMetrics
    val screenWidth = metrics.widthPixels
    val screenHeight = metrics.heightPixels

    // Example: on a 1080x1920 screen scaledWidth is 720, so tracks are limited to at most
    // 1080x1920 and at least 720x1280, with a 720x720 viewport that may rotate; exceeding the
    // constraints is allowed so a stream with no track in that range still plays.
    val scaledWidth = ((screenWidth.toDouble() / 1.5).toInt())

    val bandwidthMeter = BandwidthMeterFactory(context).build()
    val adaptiveTrackFactory = AdaptiveTrackSelection.Factory()
    val videoParametrs =
      DefaultTrackSelector(context, adaptiveTrackFactory).apply { setParameters(buildUponParameters().setMaxVideoBitrate(Integer.MAX_VALUE).setMaxVideoSize(screenWidth, screenHeight).setMinVideoSize(scaledWidth, (screenHeight / 1.5).toInt()).setViewportSize(scaledWidth, scaledWidth, true).setExceedVideoConstraintsIfNecessary(true).build()) }
    // Allocator trims its memory on reset and hands out 64 KiB segments.
    val allocator = DefaultAllocator(true, 65536)
    // Buffers between 12 and 12 seconds, needs 2.5 seconds to start and 5 seconds after a
    // rebuffer; -1 lets the load control compute its byte target, and time thresholds take
    // priority over it.
    val loadConrol = DefaultLoadControl.Builder().setAllocator(allocator)
      .setBufferDurationsMs(12000, 12000, 2500, 5000)
      .setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build()

    val renderer = DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

    val simpleExoPlayerBuilder =
      SimpleExoPlayer.Builder(context).setTrackSelector(videoParametrs)
        .setLoadControl(loadConrol).setBandwidthMeter(bandwidthMeter!!)
    this.simpleExoPlayer = simpleExoPlayerBuilder.build()
    // stories play muted
    this.simpleExoPlayer?.volume = 0f
    val player = this.simpleExoPlayer!!
    return player
  }

  /**
   * Rewinds to the start without changing play or pause; when no player exists, nothing happens.
   */
  override fun reset() {
    exoPlayer?.seekTo(0)
  }
}
