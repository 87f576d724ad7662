/*
 * Runs a tappable story carousel of image and HLS video pages with a page progress indicator, and
 * reports story events to a weakly held listener. bind resets the shared state, builds one
 * StoryCarouselModel per image or video item, hands that list to CarouselStoryController and then
 * selects page 0 by hand. Selecting an image page starts a slow zoom. Selecting a video page moves
 * the single PlayerView into that page and prepares an HLS source on the injected player. The page
 * fields are shared by the click handler, the page listener and the player listeners: currentPage,
 * isPaused, disUserPause and storyEnded. headerStoriesModel is lateinit, so bind must run before
 * any click, resume or pause reaches it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.graphics.drawable.Drawable
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.bumptech.glide.load.DataSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsHeaderStoriesBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderStoriesModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController.StoryCarouselModel
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController.StoryCompletionListener
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView
import com.welbevia.utilities.PhotoUtils

import java.lang.ref.WeakReference

/**
 * The player is injected rather than created here, so this holder never releases it. Every
 * listener call goes through get()?., so events are silently dropped once the referent has been
 * collected.
 */
class PackageItemDetailsHeaderStoriesViewHolder(
    private val binding: PackageItemDetailsHeaderStoriesBinding,
    private val player: SimpleExoPlayer,
    private val listener: WeakReference<PackageItemDetailsHeaderStoriesListener>,
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedHeaderStoriesModel>(binding.root),
    StoryCompletionListener {

    val v: View = binding.root

    private val mediaCarousel: UcCarouselView =
        v.findViewById(ViewIds.header_story_carousel)
    /**
     * The controller drives the carousel pages, and this holder registers itself as its completion
     * listener in init.
     */
    private val storyCarouselView = CarouselStoryController(mediaCarousel)

    /**
     * Index into both mediaList and headerStoriesModel.items.
     */
    private var currentPage = 0
    /**
     * Captured when a drag starts and compared with currentPage once scrolling goes idle, to tell
     * the swipe direction.
     */
    private var previousPage = 0

    private var isPaused = false
    /**
     * Set only when the user taps to pause. While true, resumeStory does nothing, so auto-resumes
     * cannot override the tap. A later tap, a scroll state change or bind clears it.
     */
    private var disUserPause = false

    /**
     * The user agent is built from the app name, and this one factory feeds every HLS source
     * created in onPageSelected.
     */
    private val dataSourceFactory =
            DefaultDataSourceFactory(v.context, v.context.getString(StringResources.app_name).run { Util.getUserAgent(v.context, this) })

    // Single player view, moved into whichever video page is currently selected
    private val playerView: PlayerView = (LayoutInflater.from(v.context).inflate(
        ServiceSelectionLayouts.layout_playerview,
        null,
        false
    ) as PlayerView)
        .apply {
            // Height 0 means match constraints in ConstraintLayout. With the start and end
            // constraints and the 1:1 ratio added in onPageSelected, the view becomes a full-width
            // square.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
            // The tag lets findViewWithTag detect whether this view is already inside the selected
            // page's container.
            tag = "player_view"
            // ConstraintSet connects views by id, so the inflated view needs a real generated id.
            id = View.generateViewId()
        }

    lateinit var headerStoriesModel: PackageItemDetailsFlattenedHeaderStoriesModel
    /**
     * Holds one entry per IMAGE or VIDEO item, in item order. It is cleared only in bind, because
     * createMediaItems only appends.
     */
    private val mediaList = ArrayList<StoryCarouselModel>()

    private var objectAnimator: ObjectAnimator? = null
    var pageListener: OnPageChangeListener? = null

    /**
     * Set by storyCompleted. While it is true, the next tap or resume restarts from page 0 instead
     * of continuing.
     */
    private var storyEnded = false

    init {
        storyCarouselView.setStoryCompletionListener(this)
        binding.barPageIndicator.setListener(storyCarouselView)
        // Keeps the progress indicator in step with video buffering and sets the page duration once ready
        player.addListener(object : Player.Listener {
            // This listener is added once per holder and never removed, so it follows whichever
            // page is current.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        pauseProgress()
                    }
                    Player.STATE_READY -> {
                        // The current page's duration is replaced by the real video length in
                        // milliseconds, truncated to Int. For example, a 15.5 s video gives 15500.
                        mediaList[currentPage]
                            .duration = player.duration.toInt()
                        // Progress resumes only when playback is wanted, so a story that is paused
                        // and finishes buffering stays paused.
                        if (playWhenReady) {
                            resumeProgress()
                        }
                    }
                }
            }
        })
    }

    /**
     * Images load asynchronously. Their callbacks capture the item index and compare it with
     * currentPage when loading finishes, so only the visible page starts its zoom and resumes.
     */
    private fun createMediaItems() {
        headerStoriesModel.items.forEachIndexed { index, e ->
            when (e.media) {
                ItemModel.MediaType.IMAGE -> {
                    val localView = LayoutInflater.from(v.context).inflate(
                        ServiceSelectionLayouts.image_text_layout,
                        null,
                        false
                    )
                    val cacheModel = StoryCarouselModel(
                        localView,
                        e.duration
                    )
                    mediaList.add(cacheModel)
                    val imageView = localView.findViewById<CachedImageView>(ViewIds.iv_image)
                    imageView.setUri(e.image!!.defaultUrl!!, object : PhotoUtils.ImageLoadListener {
                        override fun onLoadFailed2() {
                            // On failure only the spinner is hidden. isLoaded stays false, so
                            // reselecting the page shows the spinner again.
                            localView.findViewById<View>(ViewIds.pb_load).visibility = View.GONE
                        }

                        override fun onResourceReady2(resource: Drawable?, dataSource: DataSource?) {
                            // isLoaded lets onPageSelected start the zoom at once for images that
                            // finished loading while off screen.
                            cacheModel.isLoaded = true
                            if (index == currentPage) {
                                startAnimation(
                                    localView.findViewById(ViewIds.iv_image),
                                    e.duration
                                )
                                // A story that has already ended must not restart by itself when a
                                // late image arrives.
                                if (!storyEnded)
                                    resumeStory(StoryInteractionType.AUTO)
                            }
                            localView.findViewById<View>(ViewIds.pb_load).visibility = View.GONE
                        }
                    })
                    localView.setOnClickListener(getClickListener())
                }

                // Video pages inflate only their container here. The player view, thumbnail and
                // media source are attached when the page is selected.
                ItemModel.MediaType.VIDEO -> {
                    val localView = LayoutInflater.from(v.context).inflate(
                        ServiceSelectionLayouts.layout_exoplayer_luminosity_header_story,
                        null,
                        false
                    )
                    mediaList.add(
                        StoryCarouselModel(
                            localView,
                            e.duration
                        )
                    )
                    localView.setOnClickListener(getClickListener())
                }
                else -> {
                }
            }
        }
    }

    /**
     * Every page shares this handler, which has three outcomes. Paused and ended restarts at page
     * 0. Paused otherwise clears the user pause and resumes. Playing marks a user pause and
     * pauses. The click event is sent in every case.
     */
    private fun getClickListener(): View.OnClickListener {
        return View.OnClickListener {
            if (isPaused) {
                if (storyEnded) {
                    storyEnded = false
                    binding.barPageIndicator.reset()
                    pageListener?.onPageSelected(0)
                    storyCarouselView.resetPage()
                } else {
                    disUserPause = false
                    resumeStory(StoryInteractionType.USER_CLICKED)
                }
            } else {
                disUserPause = true
                pauseStory(StoryInteractionType.USER_CLICKED)
            }
            listener.get()?.sendHeaderStoriesClickEvent(currentPage)
        }
    }

    private fun getPageChangeListener(): OnPageChangeListener {
        return object : OnPageChangeListener {
            /**
             * Holds the current video page's listener so the next selection can detach it.
             */
            var playerListener: Player.Listener? = null
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                listener.get()?.sendHeaderStoriesLoadEvent(position)
                // Flags are reset and the previous page's listener, playback and zoom are stopped
                // before currentPage changes, so the old page's media cannot keep running or
                // updating the new page.
                isPaused = false
                storyEnded = false
                playerListener?.let {
                    player.removeListener(it)
                }
                player.stop()
                objectAnimator?.cancel()
                currentPage = position

                if (headerStoriesModel.items[position].media == ItemModel.MediaType.IMAGE) {
                    val imageView = mediaList[position].view.findViewById<CachedImageView>(ViewIds.iv_image)
                    val progressBar = mediaList[position].view.findViewById<ProgressBar>(ViewIds.pb_load)
                    if (!mediaList[position].isLoaded) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        startAnimation(
                            imageView,
                            headerStoriesModel.items[position].duration
                        )
                        if (!storyEnded)
                            resumeStory(StoryInteractionType.AUTO)
                    }
                    binding.volumeController.visibility = View.GONE
                } else {
                    val videoStreamUrl = headerStoriesModel.items[position].video?.streamUrl
                    val progressBar = mediaList[position].view.findViewById<ProgressBar>(ViewIds.pb_load)

                    val cl = mediaList[position].view as ConstraintLayout
                    // The view is attached only if this container lacks it. It is first removed
                    // from its old parent because a view can have only one parent. Index 0 draws
                    // it beneath the page's other children.
                    if (cl.findViewWithTag<PlayerView>("player_view") == null) {
                        (playerView.parent as ViewGroup?)?.removeView(playerView)
                        cl.addView(playerView, 0)
                        ConstraintSet().apply {
                            clone(cl)
                            connect(playerView.id, ConstraintSet.START, cl.id, ConstraintSet.START)
                            connect(playerView.id, ConstraintSet.END, cl.id, ConstraintSet.END)
                            connect(playerView.id, ConstraintSet.TOP, cl.id, ConstraintSet.TOP)
                            setDimensionRatio(playerView.id, "1:1")
                            applyTo(cl)
                        }
                    }

                    player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    playerView.player = player

                    val thumbnailView = mediaList[position].view.findViewById<CachedImageView>(ViewIds.cv_video_thumbnail)
                    thumbnailView.visibility = View.VISIBLE
                    // The thumbnail covers the page until playback actually starts, when the
                    // listener below hides it.
                    thumbnailView.setUri(headerStoriesModel.items[position].video?.thumbnailUrl!!)
                    progressBar.visibility = View.VISIBLE

                    val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(videoStreamUrl)))
                    // playWhenReady must be true so the listener added in init resumes the
                    // progress indicator when the source reaches READY.
                    player.playWhenReady = true
                    player.prepare(mediaSource)
                    // Shows the loader while buffering and hides the thumbnail once playback starts
                    playerListener = object : Player.Listener {

                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int
                        ) {
                            when (playbackState) {
                                Player.STATE_BUFFERING -> {
                                    progressBar.visibility = View.VISIBLE
                                }
                                Player.STATE_READY -> {
                                    progressBar.visibility = View.GONE
                                    if (playWhenReady)
                                        thumbnailView.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // This listener is added after prepare and removed on the next page selection.
                    player.addListener(playerListener!!)

                    binding.volumeController.visibility = View.VISIBLE
                }
            }

            /**
             * Any scroll state change clears disUserPause. Dragging pauses the story and records
             * the page. Going idle either resumes, if the swipe was abandoned, or reports its
             * direction. For example, a drag from page 2 that settles on 1 sends a previous-story
             * event for 1.
             */
            override fun onPageScrollStateChanged(state: Int) {
                disUserPause = false
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        pauseStory(StoryInteractionType.AUTO)
                        previousPage = currentPage
                    }
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if (currentPage == previousPage) {
                            if (!storyEnded)
                                resumeStory(StoryInteractionType.AUTO)
                        } else if (currentPage < previousPage) {
                            listener.get()?.sendHeaderStoriesPreviousStoryEvent(currentPage)
                        } else {
                            listener.get()?.sendHeaderStoriesForwardStoryEvent(currentPage)
                        }
                    }
                }
            }
        }
    }

    private fun pauseProgress() {
        storyCarouselView.pauseIndicator()
    }

    /**
     * This is paired with resumeStory, and the story stays stopped until resumeStory passes its
     * checks.
     */
    private fun pauseStory(interactionType: StoryInteractionType) {
        isPaused = true
        pauseProgress()
        objectAnimator?.pause()
        // Clearing playWhenReady pauses any video without losing its position.
        player.playWhenReady = false
        listener.get()
            ?.sendHeaderStoriesPauseStoryEvent(interactionType, headerStoriesModel.items[currentPage])
    }

    private fun resumeProgress() {
        storyCarouselView.resumeIndicator()
    }

    /**
     * There are three early exits. A user pause blocks resuming. A video page whose player already
     * wants to play returns, leaving progress to the init listener on READY. An ended story
     * restarts from page 0 instead of resuming.
     */
    internal fun resumeStory(interactionType: StoryInteractionType) {
        if (disUserPause) return
        if (headerStoriesModel.items[currentPage].media == ItemModel.MediaType.VIDEO && player.playWhenReady) return
        if (storyEnded) {
            storyEnded = false
            binding.barPageIndicator.reset()
            pageListener?.onPageSelected(0)
            storyCarouselView.resetPage()
            return
        }
        isPaused = false
        resumeProgress()
        v.performClick()
        objectAnimator?.resume()
        player.playWhenReady = true
        listener.get()?.sendHeaderStoriesResumeStoryEvent(interactionType, headerStoriesModel.items[currentPage])
    }

    /**
     * Any earlier zoom is cancelled, then the view scales from 1 to 1.1 over the page duration in
     * milliseconds. For example, 5000 gives a five second zoom. pauseStory and resumeStory pause
     * and resume it.
     */
    internal fun startAnimation(view: View?, duration: Int) {
        if (view == null)
            return
        objectAnimator?.cancel()
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f)
        )
        objectAnimator?.duration = duration.toLong()
        objectAnimator?.start()
    }

    /**
     * Only the flag is set here. The restart happens on the next tap or resumeStory call.
     */
    override fun storyCompleted() {
        storyEnded = true
    }

    /**
     * All per-story state is reset before anything reads it. Then the order matters: the model is
     * assigned before createMediaItems, and the list reaches the controller before the manual
     * page-0 selection reads mediaList[0].
     */
    override fun bind(model: PackageItemDetailsFlattenedHeaderStoriesModel) {
        mediaList.clear()
        disUserPause = false
        isPaused = false
        currentPage = 0
        previousPage = 0
        storyEnded = false
        headerStoriesModel = model
        createMediaItems()
        pageListener = getPageChangeListener()
        mediaCarousel.setPageIndicator(binding.barPageIndicator)
        binding.barPageIndicator.reset()
        mediaCarousel.addPageChangeListener(pageListener!!)
        storyCarouselView.setCarouselList(mediaList)
        // Page 0 is selected by hand because it is already shown, so its media must be started
        // here.
        pageListener?.onPageSelected(0)
        binding.volumeController.setOnClickListener {
            // Only exact volumes of 0 and 1 are toggled, and any other player volume leaves the
            // button inert.
            if (player.volume == 0f) {
                player.volume = 1f
                binding.volumeController.setImageResource(DrawableResources.volume_on)
                listener.get()
                    ?.sendHeaderStoriesVolumeChangeEvent(StoryVolumeType.UNMUTE, headerStoriesModel.items[currentPage])
            } else if (player.volume == 1f) {
                player.volume = 0f
                binding.volumeController.setImageResource(DrawableResources.volume_off)
                listener.get()
                    ?.sendHeaderStoriesVolumeChangeEvent(StoryVolumeType.MUTE, headerStoriesModel.items[currentPage])
            }
        }
    }
}
