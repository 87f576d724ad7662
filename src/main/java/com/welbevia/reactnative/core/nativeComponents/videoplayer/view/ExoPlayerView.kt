/*
 * Builds a video surface stack for an ExoPlayer: an AspectRatioFrameLayout that holds a
 * TextureView or SurfaceView at index 0, a black shutter view at index 1 and a SubtitleView at
 * index 2. setPlayer unhooks the old player's listener and surface, binds the new player to the
 * current surface and registers an inner listener. That listener forwards cues to the subtitles,
 * feeds the video size into the aspect-ratio layout, and hides or shows the shutter based on the
 * first frame and on track selection. Resize and aspect changes are applied by posting a runnable
 * that re-measures and re-lays out the view at its present bounds.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.view

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.video.VideoSize
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.AspectRatioFrameLayout
import kotlin.jvm.JvmOverloads

@TargetApi(16)
class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Becomes active only once setPlayer adds it to a player. Only cues, video size, first frame
     * and track changes act on the view; the other overrides do nothing.
     */
    internal inner class ComponentListener : Player.Listener {
        // TextOutput implementation

        override fun onCues(cues: List<Cue>) {
            subtitleLayout.setCues(cues)
        }

        // Player.Listener implementation

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // The ratio is width times the pixel aspect ratio over height, so 1920x1080 with a
            // pixel ratio of 1.0 gives about 1.78. A zero height falls back to 1 and avoids
            // dividing by zero.
            val videoAspectRatio: Float =
                if (videoSize.height == 0) 1f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height.toFloat()
            // This is read before the new ratio is set, so only the first ratio applied to a
            // layout still at 0 forces an extra measure and layout pass.
            val aspectRatioUpdate = layout.aspectRatio == 0F
            layout.setAspectRatio(if (videoSize.height == 0) 1f else videoAspectRatio)
            if (aspectRatioUpdate) {
                // The pass is queued on the view's message queue rather than run inside the player
                // callback.
                post(measureAndLayout)
            }
        }

        override fun onRenderedFirstFrame() {
            // The black shutter covers the surface until a frame has actually been drawn, so the
            // surface's empty content stays hidden.
            shutterView.visibility = View.INVISIBLE
        }

        /**
         * A track change can remove the video track, and in that case the shutter has to come
         * back.
         */
        override fun onTracksChanged(tracks: Tracks) {
            updateForCurrentTrackSelections()
        }

        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    }

    private val layoutParam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private val componentListener: ComponentListener
    private val layout: AspectRatioFrameLayout

    // Subtitle layout
    private val subtitleLayout: SubtitleView

    // TextureView or SurfaceView that renders the video
    private var videoSurfaceView: View? = null

    // Shutter view for ExoPlayer while fetching video load
    private val shutterView: View

    // Exoplayer
    private var player: SimpleExoPlayer? = null
    private var useTextureView = true
    /**
     * Measures with EXACTLY specs at the current width and height, then lays out at the current
     * bounds. This makes aspect-ratio or resize-mode changes take effect without waiting for the
     * parent to request layout.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    /**
     * Sets whether the shutter view should be hidden.
     * hide true if the shutter should be hidden
     */
    fun setHideShutterView(hide: Boolean) {
        hideShutterView = hide
        updateShutterViewVisibility()
    }

    /**
     * Sets which surface view will be used by this view for video: a [TextureView]
     * or a [SurfaceView].
     *
     * useTextureView True if TextureView should be used for video. False to use SurfaceView.
     */
    fun setUseTextureView(useTextureView: Boolean) {
        // Returning early when nothing changed avoids tearing down the current surface and
        // rebinding the player for no reason.
        if (useTextureView == this.useTextureView) {
            return
        }
        this.useTextureView = useTextureView
        updateSurfaceView()
    }

    /**
     * Set the ExoPlayerView's player
     * player The Player instance from Exoplayer
     */
    fun setPlayer(player: SimpleExoPlayer?) {
        // This is an identity check, so passing the same instance again does not register the
        // listener a second time.
        if (this.player === player) {
            return
        }
        if (this.player != null) {
            this.player!!.getTextComponent()
            // The old player stops reporting to this view and releases its binding to the surface
            // before the new player takes over.
            this.player!!.removeListener(componentListener)
            this.player!!.setVideoSurface(null)
        }
        this.player = player
        // The shutter is shown for every player change, including null, until the new player
        // renders its first frame.
        shutterView.visibility = View.VISIBLE
        if (player != null) {
            setVideoView()
            player.addListener(componentListener)
        }
    }

    /**
     * Specify the resize mode
     * resizeMode int of supported resize mode
     */
    fun setResizeMode(resizeMode: Int) {
        if (layout.resizeMode != resizeMode) {
            layout.resizeMode = resizeMode
            // A new resize mode only takes effect after a fresh measure, so one is posted, but
            // only when the mode really differs.
            post(measureAndLayout)
        }
    }

    /**
     * Binds the player to whichever surface type is current. Callers must ensure player is
     * non-null, and a null surface binds nothing.
     */
    private fun setVideoView() {
        if (videoSurfaceView is TextureView) {
            player!!.setVideoTextureView(videoSurfaceView as TextureView?)
        } else if (videoSurfaceView is SurfaceView) {
            player!!.setVideoSurfaceView(videoSurfaceView as SurfaceView?)
        }
    }

    /**
     * The loop index doubles as the renderer index. Finding a selected video renderer returns
     * early, and otherwise the shutter is forced visible.
     */
    private fun updateForCurrentTrackSelections() {
        if (player == null) {
            return
        }
        val currentTrackSelections = player!!.getCurrentTrackSelections()
        for (i in 0 until currentTrackSelections.length) {
            if (player!!.getRendererType(i) == C.TRACK_TYPE_VIDEO
                && currentTrackSelections.get(i) != null
            ) {
                // A video track is selected.
                return
            }
        }
        shutterView.visibility = View.VISIBLE
    }

    private fun updateShutterViewVisibility() {
        shutterView.visibility = if (hideShutterView) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Method to switch between TextureView and SurfaceView
     */
    private fun updateSurfaceView() {
        // A fresh surface view is created on every call, and the player is rebound to it below.
        val view = if (useTextureView) TextureView(context) else SurfaceView(context)
        view.layoutParams = layoutParam

        videoSurfaceView = view
        // Index 0 is reserved for the video surface, so replacing it leaves the shutter and
        // subtitles stacked above it.
        if (layout.getChildAt(0) != null) {
            layout.removeViewAt(0)
        }
        layout.addView(videoSurfaceView, 0, layoutParam)

        if (player != null) {
            setVideoView()
        }
    }

    fun getVideoSurfaceView(): View? {
        return videoSurfaceView
    }

    fun invalidateAspectRatio() {
        layout.invalidateAspectRatio()
    }

    /**
     * updateSurfaceView must run before the shutter and subtitles are added at indices 1 and 2,
     * because addView with an index needs the lower slots to be filled already.
     */
    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        layout = AspectRatioFrameLayout(context)
        layout.layoutParams = params
        shutterView = View(context)
        shutterView.layoutParams = layoutParam
        shutterView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        componentListener = ComponentListener()
        subtitleLayout = SubtitleView(context)
        subtitleLayout.layoutParams = layoutParam
        subtitleLayout.setUserDefaultStyle()
        subtitleLayout.setUserDefaultTextSize()
        updateSurfaceView()
        layout.addView(shutterView, 1, layoutParam)
        layout.addView(subtitleLayout, 2, layoutParam)
        // addViewInLayout attaches the child without requesting a layout pass.
        addViewInLayout(
            layout,
            0,
            params
        )
    }

    /**
     * Starts false, so the shutter is shown by default when updateShutterViewVisibility runs.
     */
    private var hideShutterView = false
}
