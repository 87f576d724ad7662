/*
 * Hosts one video item inside React Native. It inflates a layout with a thumbnail, a Lottie loader
 * and a play icon, and hands play and pause requests to the shared VideoManager with itself as the
 * target. The id that React assigns is passed on to VideoEventEmitter, so emitted events carry
 * this view's tag. Thumbnails load through Glide, either from a URL or from a PictureObject
 * resolved to a URL at the screen width, and failures hide the thumbnail. The host lifecycle
 * callbacks are left empty.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import com.welbevia.reactnative.R
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.layoutmanager.LayoutManagerMarker
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.videoplayer.emitter.VideoEventEmitter
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoViewProps
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoManager
import com.welbevia.reactnative.utils.DensityUtils

@SuppressLint("ViewConstructor")
class ReactVideoView(
    private val themedReactContext: ThemedReactContext,
    val config: ReactExoplayerConfig,
    val videoViewProps: VideoViewProps,
    private val videoManager: VideoManager,
) :
    FrameLayout(themedReactContext), LifecycleEventListener, LayoutManagerMarker {

    /**
     * These lateinit views are assigned in initView, which runs from init. Touching them before
     * that would throw UninitializedPropertyAccessException.
     */
    private lateinit var thumbnailImageView: ImageView
    private lateinit var shimmer: LottieAnimationView
    private lateinit var playImageView: ImageView
    /**
     * This is declared above the init block, so Kotlin initializes it before initView runs and
     * before any later setId call reaches it.
     */
    internal val eventEmitter: VideoEventEmitter =
        VideoEventEmitter(themedReactContext)

    private fun displayAnimation() {
        shimmer.visibility = VISIBLE
    }

    private fun initView() {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The layout is inflated without a parent, so its root layout params are dropped, and it
        // is then added at index 0 with match-parent params.
        val container =
            LayoutInflater.from(context).inflate(R.layout.react_video_view, null)
        addView(container, 0, params)
        thumbnailImageView = findViewById(R.id.iv_react_video_thumbnail)
        shimmer = findViewById(R.id.shimmerAnimation)
        playImageView = findViewById(R.id.iv_react_video_play)
        // Tapping the icon hides it first and then asks the manager to play this view.
        playImageView.setOnClickListener { playVideo() }
    }

    fun hideThumbnailImage() {
        thumbnailImageView.visibility = View.GONE
    }

    init {
        initView()
    }

    internal fun playVideo() {
        hidePlayImageIcon()
        videoManager.play(this, true)
    }

    internal fun pauseVideo() {
        videoManager.pause(this, true)
    }

    override fun onHostResume() {}

    override fun onHostPause() {}

    override fun onHostDestroy() {}

    override fun setId(id: Int) {
        super.setId(id)
        // Keeping the emitter's tag in step with the view id lets React route the events to the
        // matching component.
        eventEmitter.setViewTag(id)
    }

    private fun setAndPlayAnimation(@RawRes gif: Int) {
        shimmer.setAnimation(gif)
        displayAnimation()
        shimmer.playAnimation()
    }

    /**
     * Resizes the loader to a centered 48dp square with fit-center scaling, then starts the white
     * dot animation through setAndPlayAnimation.
     */
    fun setAndPlayDotLoaderAnimation() {
        val params = FrameLayout.LayoutParams(
            DensityUtils.dpToPx(48),
            DensityUtils.dpToPx(48),
            Gravity.CENTER,
        )
        shimmer.layoutParams = params
        shimmer.scaleType = ImageView.ScaleType.FIT_CENTER
        setAndPlayAnimation(R.raw.white_dot_loader)
    }

    private fun showThumbnailImage() {
        thumbnailImageView.visibility = View.VISIBLE
    }

    fun hidePlayImageIcon() {
        playImageView.visibility = View.GONE
    }

    fun hideAnimation() {
        shimmer.visibility = View.GONE
    }

    fun setThumbnailURL(thumbnailURL: String?) {
        try {
            // A null or empty URL does nothing at all, so the thumbnail keeps whatever visibility
            // it already had.
            if (!TextUtils.isEmpty(thumbnailURL)) {
                val activity: Activity? = themedReactContext.currentActivity
                // The Glide request is tied to the current activity, and with no activity the load
                // is skipped entirely.
                activity?.let {
                    showThumbnailImage()
                    val thumbnailRequest: RequestBuilder<Drawable> =
                        Glide.with(it).load(thumbnailURL)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    hideThumbnailImage()
                                    // Returning false lets Glide carry on with its default
                                    // handling after the thumbnail has been hidden.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Returning false lets Glide place the drawable into
                                    // thumbnailImageView as usual.
                                    return false
                                }
                            })
                    thumbnailRequest.into(thumbnailImageView)
                }
            }
        } catch (e: Exception) {
            // This catch covers only exceptions thrown while building or starting the request.
            // Failures during loading reach onLoadFailed instead.
            hideThumbnailImage()
            UcReactApplication.getInstance().loggerPlugin.logException(e)
        }
    }

    fun setThumbnailPicture(thumbnail: PictureObject?) {
        try {
            thumbnail?.let {
                // The display width in pixels is passed to ImageUtils.getImageUrl to choose the
                // URL. A null thumbnail leaves the view unchanged.
                setThumbnailURL(
                        ImageUtils.getImageUrl(
                            it,
                            UcReactApplication.getInstance().application.getResources().getDisplayMetrics().widthPixels
                        )
                )
            }
        } catch (e: Exception) {
            hideThumbnailImage()
            UcReactApplication.getInstance().loggerPlugin.logException(e)
        }
    }

    companion object {
        private const val TAG = "ReactVideoView"
    }
}
