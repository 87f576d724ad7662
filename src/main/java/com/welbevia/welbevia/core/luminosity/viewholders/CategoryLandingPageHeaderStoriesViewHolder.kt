/*
 * Plays a header of auto-advancing stories as a carousel of image and HLS video pages built from
 * one HeaderStoriesItem, with a bar indicator, a slow zoom on images and a player that the host
 * supplies. bind resets all state, inflates a page for each body item whose media is image or
 * video, attaches the indicator and a page-change listener, then calls onPageSelected(0) itself to
 * start the first page. Selecting a page stops the player and cancels the zoom, then either zooms
 * a loaded image or moves the one PlayerView into the video page and prepares its stream. Taps
 * toggle pause and resume, or restart after the story ends; a drag pauses and an idle scroll
 * resumes. The flags isPaused, disUserPause and storyEnded are shared by the click and page
 * listeners, the image load callbacks and the StoryControls methods.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.core.databinding.AbstractHeaderStoryBinding
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderStoriesItem
import com.welbevia.welbevia.core.luminosity.StoryControls
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.carousel_view.BarPageIndicator
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController.StoryCarouselModel
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.PhotoUtils

/**
 * The player comes from headerStoriesCallback.getPlayer() and is never released here; the callback
 * also receives back presses and the view, click and navigation analytics.
 */
class CategoryLandingPageHeaderStoriesViewHolder(
    binding: AbstractHeaderStoryBinding,
    val headerStoriesCallback: HeaderStoriesCallback
) : DataBindingViewHolder<HomeScreenListItem>(binding), StoryControls,
    CarouselStoryController.StoryCompletionListener {

    /**
     * Set only in bind; the click and page listeners read it, and both are created during bind.
     */
    lateinit var luminosityData: HeaderStoriesItem
    val v: View = binding.root

    private var mediaCarousel: UcCarouselView = v.findViewById(ViewIds.header_story_carousel)
    /**
     * Registered as the completion listener, so the controller's storyCompleted call sets
     * storyEnded.
     */
    private val storyCarouselView = CarouselStoryController(mediaCarousel).apply {
        setStoryCompletionListener(this@CategoryLandingPageHeaderStoriesViewHolder)
    }

    /**
     * Updated in onPageSelected; previousPage is captured when a drag starts and compared with it
     * once scrolling settles, to tell a forward swipe from a backward one.
     */
    private var currentPage: Int = 0
    private var previousPage: Int = 0

    var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Set by a tap that pauses; while true, resumeStory returns at once. It is cleared by a tap
     * that resumes, by any scroll state change, and by bind.
     */
    private var disUserPause: Boolean = false
    /**
     * Decides whether a tap pauses or resumes the story.
     */
    private var isPaused: Boolean = false
    /**
     * Set when the controller reports completion; the next tap or resumeStory then restarts from
     * page 0 instead of resuming.
     */
    private var storyEnded: Boolean = false

    /**
     * Indexed by page position, so it lines up with bodyDataItems only when every item's media is
     * image or video.
     */
    private val mediaList = ArrayList<StoryCarouselModel>()

    private var objectAnimator: ObjectAnimator? = null

    // video related
    private var dataSourceFactory: DefaultDataSourceFactory
    private var player: SimpleExoPlayer
    /**
     * A single view, inflated once, that is moved into whichever video page is selected.
     */
    private var playerView: PlayerView
    private val IMAGE = "image"
    private val VIDEO = "video"

    init {
        // Used by HlsMediaSource.Factory when a video page is selected; the user agent is built
        // from the app name.
        dataSourceFactory = DefaultDataSourceFactory(
            v.context,
            v.context?.getString(StringResources.app_name)?.let {
                Util.getUserAgent(v.context, it)
            }
        )
        player = headerStoriesCallback.getPlayer()

        playerView =
            (
                LayoutInflater.from(v.context).inflate(R.layout.layout_playerview, null, false) as PlayerView
                ).apply {
                // MATCH_CONSTRAINT height lets the 1:1 dimension ratio applied in onPageSelected
                // set the height from the width.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                // onPageSelected looks up this tag to tell whether a page already holds the player
                // view.
                tag = "player_view"
                // ConstraintSet connects views by id, so the inflated view needs a real one.
                id = View.generateViewId()
            }

        itemView.findViewById<BarPageIndicator>(ViewIds.bar_page_indicator).setListener(storyCarouselView)
        // Registered once for the holder's lifetime. Buffering freezes the bar; at READY the
        // page's model takes the stream's real duration in milliseconds, so the indicator runs for
        // the video's true length. Progress resumes only when playWhenReady is set, so a paused
        // story stays paused after buffering.
        player.addListener(
            object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            pauseProgress()
                        }
                        Player.STATE_READY -> {
                            mediaList[currentPage].duration = player.duration.toInt()
                            if (playWhenReady)
                                resumeProgress()
                        }
                    }
                }
            }
        )
    }

    /**
     * Each model takes the item's duration with !!, so an item without one throws. Image pages log
     * a section load and open a trace keyed by the image's s3Path, which ImageLoadCallback closes;
     * video pages get the player only when they are selected.
     */
    private fun createMediaItems() {
        luminosityData.bodyData.bodyDataItems.forEachIndexed { index, it ->
            when (it.media) {
                VIDEO -> {
                    val view = LayoutInflater.from(v.context)
                        .inflate(R.layout.layout_exoplayer_luminosity_header_story, null, false)
                    mediaList.add(
                        StoryCarouselModel(
                            view,
                            it.duration!!,
                        )
                    )
                    view.setOnClickListener(getClickListener())
                }

                IMAGE -> {
                    val view = LayoutInflater.from(v.context)
                        .inflate(R.layout.image_text_layout, null, false)
                    val carouselModel = StoryCarouselModel(view, it.duration!!)
                    mediaList.add(carouselModel)

                    // s3Path must be present: it is the id for both the section-load log and the
                    // trace.
                    val s3Path = it.image?.s3Path!!

                    PerformanceWrapper.logSectionLoad(
                        id = s3Path,
                        eventSection = "HEADER_STORIES",
                        eventPage = ScreenTracker.getCurrentScreen().value ?: "",
                        url = it.image!!.defaultUrl!!
                    )

                    PerformanceWrapper.markTrace(s3Path, s3Path)

                    // When the load finishes, the callback marks the page loaded and starts it if
                    // it is still the current page.
                    view.findViewById<CachedImageView>(ViewIds.iv_image).setUri(
                        it.image!!.defaultUrl!!,
                        ImageLoadCallback(carouselModel, index, this, view, it, s3Path)
                    )

                    view.setOnClickListener(getClickListener())
                }
            }
        }
    }

    /**
     * A tap while running is a user pause. A tap while paused resumes, or, after the story has
     * ended, resets the indicator, reselects page 0 and resets the controller. In every branch the
     * current page's analytics, when present, are reported as a click.
     */
    private fun getClickListener(): View.OnClickListener {
        return View.OnClickListener {
            if (isPaused) {
                if (storyEnded) {
                    storyEnded = false
                    itemView.findViewById<BarPageIndicator>(ViewIds.bar_page_indicator).reset()
                    pageListener?.onPageSelected(0)
                    storyCarouselView.resetPage()
                } else {
                    // Must be cleared before resumeStory, which returns early while disUserPause
                    // is true.
                    disUserPause = false
                    resumeStory()
                }
            } else {
                disUserPause = true
                pauseStory()
            }
            luminosityData.bodyData.bodyDataItems[currentPage].analytics?.let {
                headerStoriesCallback.onHeaderStoryItemClicked(it)
            }
        }
    }

    private fun getPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            /**
             * Also called directly from bind and from the restart paths, not only on a real page
             * change.
             */
            override fun onPageSelected(position: Int) {
                headerStoriesCallback.sendLoadEvent(position)
                luminosityData.bodyData.bodyDataItems[position].analytics?.let {
                    headerStoriesCallback.onHeaderStoryItemViewed(it)
                }
                storyEnded = false
                isPaused = false
                // Detaches the previous video page's listener so it cannot toggle another page's
                // spinner or thumbnail.
                currentListener?.let { player.removeListener(it) }
                // Stopping the player and cancelling the zoom keep the previous page's media from
                // running behind the new page.
                player.stop()
                objectAnimator?.cancel()
                currentPage = position
                if (luminosityData.bodyData.bodyDataItems[position].media == IMAGE) {
                    val imageView =
                        mediaList[position].view.findViewById<CachedImageView>(ViewIds.iv_image)
                    val pb = mediaList[position].view.findViewById<ProgressBar>(ViewIds.pb_load)

                    // An image that is still loading only shows the spinner; ImageLoadCallback
                    // starts the zoom and progress once it finishes and its index matches
                    // currentPage.
                    if (!mediaList[position].isLoaded) {
                        pb.visibility = View.VISIBLE
                    } else {
                        val duration = luminosityData.bodyData.bodyDataItems[position].duration!!
                        startAnimation(imageView, duration)
                        // storyEnded was cleared above, so this branch always calls resumeStory,
                        // which may still return early because of disUserPause.
                        if (!storyEnded) {
                            resumeStory()
                        }
                    }
                } else {
                    val contentUrl = luminosityData.bodyData.bodyDataItems[position].video?.streamUrl
                    val pb = mediaList[position].view.findViewById<ProgressBar>(ViewIds.pb_load)

                    val constraintLayout = mediaList[position].view as ConstraintLayout

                    // The player view is re-parented only if this page lacks it; it is first
                    // removed from its old parent, because a view can have only one parent.
                    if (constraintLayout.findViewWithTag<View>("player_view") == null) {
                        (playerView.parent as ViewGroup?)?.removeView(playerView)
                        constraintLayout.addView(playerView, 0)

                        // Pins the player to the page's start, end and top with a 1:1 ratio, so a
                        // page 360 px wide gets a 360 by 360 px player.
                        ConstraintSet().let {
                            it.clone(constraintLayout)
                            it.connect(
                                playerView.id,
                                ConstraintSet.START,
                                constraintLayout.id,
                                ConstraintSet.START
                            )
                            it.connect(
                                playerView.id,
                                ConstraintSet.END,
                                constraintLayout.id,
                                ConstraintSet.END
                            )
                            it.connect(
                                playerView.id,
                                ConstraintSet.TOP,
                                constraintLayout.id,
                                ConstraintSet.TOP
                            )
                            it.setDimensionRatio(playerView.id, "1:1")
                            it.applyTo(constraintLayout)
                        }
                    }
                    player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    playerView.player = player

                    val thumbnail =
                        mediaList[position].view.findViewById<CachedImageView>(ViewIds.cv_video_thumbnail)
                    // The thumbnail stays visible until the player reports READY with
                    // playWhenReady set.
                    thumbnail.visibility = View.VISIBLE
                    thumbnail.setUri(
                        luminosityData.bodyData.bodyDataItems[position].video?.thumbnailUrl!!
                    )

                    pb.visibility = View.VISIBLE
                    val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(contentUrl)))

                    // start
                    player.playWhenReady = true
                    // playWhenReady is set before prepare, so the video starts on its own; the
                    // init listener then resumes the bar at READY.
                    player.prepare(mediaSource)
                    // This per-page listener handles only the spinner and thumbnail. It is kept in
                    // currentListener so the next selection can remove it.
                    object : Player.Listener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_BUFFERING -> {
                                    pb.visibility = View.VISIBLE
                                }
                                Player.STATE_READY -> {
                                    pb.visibility = View.GONE
                                    if (playWhenReady) {
                                        thumbnail.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }.apply {
                        currentListener = this
                        player.addListener(this)
                    }
                }
            }

            /**
             * Lives on each listener object, so each bind's listener removes only the player
             * listener it added itself.
             */
            var currentListener: Player.Listener? = null
            /**
             * A drag pauses and records the page. At idle, an unchanged page means the swipe was
             * abandoned, so the story resumes unless it has ended; a changed page only sends a
             * direction event, because onPageSelected has already started the new page.
             */
            override fun onPageScrollStateChanged(state: Int) {
                disUserPause = false
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if (currentPage == previousPage) {
                            if (!storyEnded)
                                resumeStory()
                        } else {
                            if (currentPage < previousPage) {
                                headerStoriesCallback.sendPreviousStoryEvent(currentPage)
                            } else {
                                headerStoriesCallback.sendForwardStoryEvent(currentPage)
                            }
                        }
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        pauseStory()
                        previousPage = currentPage
                    }
                }
            }
        }
    }

    /**
     * Affects only the bar indicator; the zoom and the player are handled by the callers.
     */
    private fun pauseProgress() {
        storyCarouselView.pauseIndicator()
    }

    private fun resumeProgress() {
        storyCarouselView.resumeIndicator()
    }

    /**
     * Cancels any running zoom and scales the view from 1.0 to 1.1 on both axes over the item's
     * duration, so duration 5000 gives a 10% zoom over 5 seconds.
     */
    internal fun startAnimation(targetView: View?, duration: Int) {
        targetView?.let {
            objectAnimator?.cancel()
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f)
            )
            objectAnimator?.duration = duration.toLong()
            objectAnimator?.start()
        }
    }

    /**
     * Freezes the bar, the zoom and the video together; isPaused makes the next tap resume.
     */
    override fun pauseStory() {
        isPaused = true
        pauseProgress()
        objectAnimator?.pause()
        player.playWhenReady = false
    }

    /**
     * Refuses while the user has paused. A video page with playWhenReady already set is left as it
     * is. After completion it restarts from page 0 instead of resuming.
     */
    override fun resumeStory() {
        if (disUserPause) { return }
        if (luminosityData.bodyData.bodyDataItems[currentPage].media == VIDEO && player.playWhenReady) return
        if (storyEnded) {
            storyEnded = false
            itemView.findViewById<BarPageIndicator>(ViewIds.bar_page_indicator).reset()
            pageListener?.onPageSelected(0)
            storyCarouselView.resetPage()
            return
        }
        isPaused = false
        resumeProgress()
        v.performClick()
        objectAnimator?.resume()
        player.playWhenReady = true
    }

    /**
     * Called by the controller when the last page finishes; playback is not stopped here.
     */
    override fun storyCompleted() {
        storyEnded = true
    }

    /**
     * Ties one image load to its page. On success it marks the model loaded, starts zoom and
     * progress only if index is still currentPage, closes the s3Path trace and hides the spinner.
     * On failure it closes the trace and hides the spinner, but isLoaded stays false, so selecting
     * that page again only shows the spinner.
     */
    class ImageLoadCallback(
        val carouselModel: CarouselStoryController.StoryCarouselModel,
        val index: Int,
        val holder: CategoryLandingPageHeaderStoriesViewHolder,
        val view: View,
        val item: BodyDataItem,
        val s3Path: String
    ) : PhotoUtils.ImageLoadListener {
        override fun onResourceReady2(drawable: Drawable?, source: DataSource?) {
            carouselModel.isLoaded = true
            if (index == holder.currentPage) {
                holder.startAnimation(view.findViewById(ViewIds.iv_image), item.duration!!)
                if (!holder.storyEnded) {
                    holder.resumeStory()
                }
            }
            if (source == DataSource.REMOTE) {
                PerformanceWrapper.endTrace(s3Path)
            } else {
                PerformanceWrapper.endTrace(s3Path)
            }
            view.findViewById<View>(ViewIds.pb_load).visibility = View.GONE
        }

        override fun onLoadFailed2() {
            PerformanceWrapper.endTrace(s3Path)
            view.findViewById<View>(ViewIds.pb_load).visibility = View.GONE
        }
    }

    /**
     * The cast throws if the item is not a HeaderStoriesItem.
     */
    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        actionId: Int,
        position: Int
    ) {
        super.bind(item, baseItemClickHandler, actionId, position)
        val mItem = item as HeaderStoriesItem
        (binding as AbstractHeaderStoryBinding).let { bind(mItem) }
    }

    fun bind(data: HeaderStoriesItem) {
        // createMediaItems appends, so the list is emptied first to keep positions in step with
        // the new data.
        mediaList.clear()
        disUserPause = false
        isPaused = false
        currentPage = 0
        previousPage = 0
        storyEnded = false
        luminosityData = data
        itemView.findViewById<UCTextView>(ViewIds.tv_title).text = luminosityData.bodyData.title
        itemView.findViewById<UCTextView>(ViewIds.tv_subtitle).text = luminosityData.bodyData.subtitle

        itemView.findViewById<IconTextView>(ViewIds.itv_backPress).setOnClickListener {
            headerStoriesCallback.onBack()
        }

        createMediaItems()

        // Clearing first keeps rebinds from stacking old listeners that would still read stale
        // page views.
        mediaCarousel.clearPageChangeListeners()
        pageListener = getPageChangeListener()
        mediaCarousel.addPageChangeListener(itemView.findViewById<BarPageIndicator>(ViewIds.bar_page_indicator))
        // The indicator is reset after being re-attached, so a rebound holder starts with empty
        // bars.
        itemView.findViewById<BarPageIndicator>(ViewIds.bar_page_indicator).reset()

        mediaCarousel.addPageChangeListener(pageListener!!)
        // The controller receives the rebuilt page list only after both listeners are in place.
        storyCarouselView.setCarouselList(mediaList)

        // Invoked directly so page 0 starts loading and playing without waiting for a page-change
        // event.
        pageListener?.onPageSelected(0)
    }

    /**
     * Implemented by the host: it supplies the player and receives back presses, view and click
     * analytics, and swipe-direction events.
     */
    interface HeaderStoriesCallback {
        fun onBack()
        fun getPlayer(): SimpleExoPlayer
        fun sendLoadEvent(position: Int)
        fun onHeaderStoryItemViewed(analytics: Analytics)
        fun onHeaderStoryItemClicked(analytics: Analytics)
        fun sendPreviousStoryEvent(position: Int)
        fun sendForwardStoryEvent(position: Int)
    }
}
