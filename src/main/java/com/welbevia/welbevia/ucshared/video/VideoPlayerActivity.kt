/*
 * Full-screen HLS video screen that reads a VideoPlayerActivityModel from the "data" intent extra,
 * builds an ExoPlayer with adaptive track selection and starts streaming the model's streamUrl.
 * The toolbar and player controls are hidden by ControlsHandler messages 3000 ms after start and
 * after every touch, which first shows them again. A weakly held lifecycle observer pauses
 * playback on pause, resumes it on resume and releases the player on destroy. A mute button
 * toggles volume between zero and the volume read when the player was built.
 */
package com.welbevia.welbevia.ucshared.video

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welbevia.welbevia.ucshared.DrawableResources
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.databinding.VideoPlayerBinding
import java.lang.ref.WeakReference

class VideoPlayerActivity : UcBaseActivity() {
    lateinit var videoPlayer: SimpleExoPlayer
    private var playerModel: VideoPlayerActivityModel? = null
    lateinit var handler: Handler
    /**
     * Captured once in setupPlayer and restored on unmute; muting writes 0 to the player but never
     * changes this field.
     */
    private var savedVolume: Float = 0f
    private lateinit var activityVideoPlayerBinding: VideoPlayerBinding

    /**
     * Milliseconds before the toolbar and controls hide, converted to Long at each scheduling
     * call.
     */
    private val controlsHideDelayMs = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityVideoPlayerBinding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(activityVideoPlayerBinding.root)
        // Order matters: the binding must exist before the toolbar is set, the lateinit handler
        // must exist before the touch listener can fire, and playerModel must be read before
        // setupPlayer uses its stream URL.
        setupActionBar()
        startControlsTimer()
        playerModel = intent.getParcelableExtra("data")
        setupPlayer()
        activityVideoPlayerBinding.playerView.setOnTouchListener { _, _ ->
            handler.removeCallbacksAndMessages(null)
            handler.sendMessage(handler.obtainMessage(ControlsHandler.SHOW_CONTROLS))
            handler.sendMessageDelayed(
                handler.obtainMessage(ControlsHandler.HIDE_CONTROLS),
                controlsHideDelayMs.toLong()
            )
            // Returning false leaves the touch unconsumed, so PlayerView still processes it as
            // usual.
            false
        }

    }

    fun addPlayerListener() {
        videoPlayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only buffering and ready change the loader; idle and ended states leave it as it
                // was.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        updateLoadingVisibility(true)
                    }
                    Player.STATE_READY -> {
                        updateLoadingVisibility(false)
                    }
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

            override fun onPlayerError(error: PlaybackException) {}

            override fun onPositionDiscontinuity(reason: Int) {}

            override fun onRepeatModeChanged(repeatMode: Int) {}

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        })

    }

    fun setupActionBar() {
        setSupportActionBar(activityVideoPlayerBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun startControlsTimer() {
        // Handler() binds to the looper of the calling thread, the main thread here, and the weak
        // reference keeps queued messages from holding the activity alive.
        handler = ControlsHandler(WeakReference(this))
        handler.sendMessageDelayed(handler.obtainMessage(ControlsHandler.HIDE_CONTROLS),controlsHideDelayMs.toLong())
    }

    private fun updateLoadingVisibility(isShow: Boolean) {
        activityVideoPlayerBinding.videoLoader.isVisible = isShow
    }

    fun setupPlayer() {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        // The adaptive factory lets the selector switch between HLS variant streams.
        val trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        videoPlayer =
            SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        savedVolume = videoPlayer.volume
        activityVideoPlayerBinding.playerView.useController = true
        activityVideoPlayerBinding.playerView.player = videoPlayer
        // The user agent sent with stream requests is built from the app name string.
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(
                StringResourceIds.app_name)))
        val videoSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(Uri.parse(playerModel?.videoModel?.streamUrl))
        )
        videoPlayer.prepare(videoSource)
        videoPlayer.playWhenReady = true
        // Auto-show is turned off so the player does not re-show controls by itself; they are
        // shown once here and hidden by the first timer message.
        activityVideoPlayerBinding.playerView.controllerAutoShow = false
        activityVideoPlayerBinding.playerView.showController()
        addPlayerListener()
        // The observer reaches the activity only through a weak reference and releases the player
        // on ON_DESTROY.
        lifecycle.addObserver(getLifeCycleObserver(WeakReference(this)))
        activityVideoPlayerBinding.playerView.findViewById<ImageButton>(ResourceIds.mute_unmute).setOnClickListener {
            // A volume of exactly zero counts as muted; the button image is swapped to match the
            // new state.
            if (videoPlayer.volume == 0f) {
                videoPlayer.volume = savedVolume
                activityVideoPlayerBinding.playerView.findViewById<ImageButton>(ResourceIds.mute_unmute)
                    .setImageResource(DrawableResources.unmute)
            } else {
                videoPlayer.volume = 0f
                activityVideoPlayerBinding.playerView.findViewById<ImageButton>(ResourceIds.mute_unmute)
                    .setImageResource(DrawableResources.mute)
            }
        }
    }

    /**
     * Messages may arrive after the activity is gone; get() then returns null and each call is
     * skipped.
     */
    class ControlsHandler (private val activityRef: WeakReference<VideoPlayerActivity>): Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Any other message code is ignored.
            when (msg.what) {
                HIDE_CONTROLS -> {
                    activityRef.get()?.supportActionBar?.hide()
                    activityRef.get()?.activityVideoPlayerBinding?.playerView?.hideController()
                }
                SHOW_CONTROLS -> {
                    activityRef.get()?.supportActionBar?.show()
                    activityRef.get()?.activityVideoPlayerBinding?.playerView?.showController()
                }
            }
        }

        companion object {
            const val HIDE_CONTROLS = 1
            const val SHOW_CONTROLS = 2
        }
    }

    companion object {
        /**
         * Declared in the companion so the observer holds no implicit reference to the activity,
         * only the weak one passed in.
         */
        private fun getLifeCycleObserver(playerActivity: WeakReference<VideoPlayerActivity>): LifecycleObserver =
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun connectListener() {
                        // Resumes playback when the screen returns to the foreground.
                        playerActivity.get()?.videoPlayer?.playWhenReady = true
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destroyListener() {
                        // Frees the player's decoders and network resources once the activity is
                        // destroyed.
                        playerActivity.get()?.videoPlayer?.release()
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun disconnectListener() {
                        // Pausing on ON_PAUSE stops playback while the screen is not in front
                        // without dropping the buffered stream.
                        playerActivity.get()?.videoPlayer?.playWhenReady = false
                    }
                }
    }
}
