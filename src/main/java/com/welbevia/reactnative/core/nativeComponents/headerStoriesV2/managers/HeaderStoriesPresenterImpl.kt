/*
 * Parses raw JSON stories into image and video models, hands them to a StoryPagerManager that owns
 * the playback state, and keeps the view in step with that state. An observer registered in init
 * with observeForever maps each PlaybackState to view work: a shimmer while loading, a dot loader
 * while buffering, a page and progress reset on playing, timer handling on pause, and an automatic
 * showNext when a story ends. showNext and showPrevious move the controller, then update the page,
 * progress and video mode, start the new story and record scroll analytics. setStories must run
 * before resume can reload, and destroy must run to remove the observer.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers

import android.webkit.URLUtil
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesPresenter
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesView2
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.LoaderType
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryErrorEvent
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.TriggerSource
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.ImageStoryModel
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.VideoStoryModel
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.HeaderStoriesEventEmitter
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import org.json.JSONObject

class HeaderStoriesPresenterImpl(
    private val view: HeaderStoriesView2,
    private val loggerPlugin: LoggerPlugin
) : HeaderStoriesPresenter {

    /**
     * Owns the story list, the current index and the playback state LiveData. The same object is
     * also returned as eventCallbacks and as pageChangeCallback, so view events and page changes
     * all land in it.
     */
    private lateinit var playbackController: StoryPagerManager
    /**
     * Stays true for the length of a showNext or showPrevious call; any navigation call that
     * arrives while it is true returns without moving.
     */
    private var isUpdating: Boolean = false
    /**
     * The last list passed to setStories, kept so that resume can parse it again after playback
     * has ended.
     */
    private lateinit var rawStories: List<JSONObject>

    init {
        // The observer is built first and runs only once it is registered below; the reference is
        // kept so destroy can remove the same instance.
        stateObserver = createStateObserver() // Reference saved

        playbackController = StoryPagerManager(
            loggerPlugin = loggerPlugin
        )
        // observeForever has no lifecycle owner, so the observer stays registered until destroy
        // removes it.
        playbackController.state.observeForever(stateObserver!!)
    }

    override fun resume() {
        // An ended state restarts from freshly parsed stories. A paused or playing state is
        // re-entered with a USER trigger through pause or play. Idle, loading, ready and buffering
        // states do nothing.
        when (playbackController.state.value) {
            is PlaybackState.EndedState -> {
                reloadStories()
                view.resetProgress()
            }

            is PlaybackState.PausedState -> pause(TriggerSource.USER)
            is PlaybackState.PlayingState -> play(TriggerSource.USER)
            else -> {}
        }
    }

    override fun setStories(stories: List<JSONObject>) {
        this.rawStories = stories
        // Entries that fail to parse or have an unknown type are dropped, so the controller and
        // the view can receive fewer stories than were passed in.
        val parsedStories = parseStories(stories)

        // Feed to controller
        playbackController.setStories(parsedStories)

        // Update view
        view.setStories2(parsedStories)
    }

    override fun showNext(triggerSource: TriggerSource) {
        // Navigation is ignored while another move is in progress or while the controller is still
        // loading a story.
        if (isUpdating || isLoading()) return

        isUpdating = true
        // With no next story nothing moves. If the current story is the last one, has ended and is
        // a video, the view is put in video mode and its timer restarted.
        if (!playbackController.hasNext()) {
            // last story in queue
            if (playbackController.isLastStory(playbackController.getCurrentIndex())) {
                if (playbackController.state.value is PlaybackState.EndedState && isVideoAt(playbackController.getCurrentIndex())) {
                    view.setVideoMode(true)
                    view.startTimer()
                }
            }
        } else {
            // Filling the bar to 100 and then resetting it clears the progress of the story being
            // left before the index changes.
            view.setProgress(100)
            view.resetProgress()
            // moveNext returns a pair whose second value is the new index. The view is then
            // pointed at that page, its video mode matched to the story type, its progress zeroed
            // and its active index set.
            val (_, nextIndex) = playbackController.moveNext()

            view.setCurrentPage(nextIndex)
            view.setVideoMode(isVideoAt(nextIndex))

            view.setProgress(0)
            view.setActiveIndex(nextIndex)

            // The new story starts only after the view has been updated, and the caller's trigger
            // is passed through to it.
            playbackController.startStory(
                index = nextIndex,
                triggerSource = triggerSource // This should carry the origin (e.g., USER or PROGRAMMATIC)
            )
            // Forward scrolls are tracked only for USER triggers. Automatic advances from the
            // ended-state observer pass PROGRAMMATIC and are not tracked.
            var analyticClick = false
            if (triggerSource == TriggerSource.USER) {
                analyticClick = true
            }
            if (analyticClick) {
                playbackController.getAnalytics().trackForwardScroll(nextIndex, getStoryUrl(nextIndex))
            }
        }

        // Cleared after both branches so that the next navigation call is accepted.
        isUpdating = false
    }

    /**
     * Builds the URL used in analytics. Images get a URL sized to the screen width in pixels, or
     * an empty result when ImageUtils returns null. Videos use their stream URL, and any other
     * model type yields an empty string.
     */
    private fun getStoryUrl(storyIndex: Int): String {
        val story = playbackController.getStory(storyIndex)
        return when (story) {
            is ImageStoryModel -> {
                ImageUtils.getImageUrl(
                    story.getImage(),
                    width = UcReactApplication.getInstance().application.resources.displayMetrics.widthPixels,
                    null
                ).orEmpty()
            }
            is VideoStoryModel -> story.getVideo().getStreamUrl()
            else -> ""
        }
    }

    override fun setMuted(enabled: Boolean) {
        playbackController.setAutoAdvance(enabled)
    }

    /**
     * Removes the observer and clears the reference; a second call finds null and does nothing.
     */
    override fun destroy() {
        stateObserver?.let { observer ->
            playbackController.state.removeObserver(observer)
            stateObserver = null
        }
    }

    /**
     * Returns the controller itself, so media events from the view go straight to it.
     */
    override val eventCallbacks: HeaderStoriesEventCallbacks
        get() = playbackController

    /**
     * Hands the TTFF flag and the emitter to the controller, which does the emitting.
     */
    override fun attachEventEmitter(TTFF_enabled: Boolean, headerStoriesEventEmitter: HeaderStoriesEventEmitter) {
        playbackController.setEventEmitter(TTFF_enabled, headerStoriesEventEmitter)
    }

    override fun setAnalyticsKeys(keys: HashMap<String, String>) {
        playbackController.getAnalytics().setAnalyticsKeys(
            keys
        )
    }

    /**
     * Unlike showNext, a backward move is always treated as a USER action and always tracked as a
     * backward scroll; with no previous story nothing happens.
     */
    override fun showPrevious() {
        if (isUpdating || isLoading()) return

        isUpdating = true
        if (playbackController.hasPrevious()) {
            // view
            view.setProgress(0)
            // Follows the same view sequence as showNext, except that progress is zeroed rather
            // than filled before the reset.
            val (_, previousIndex) = playbackController.movePrevious()
            view.resetProgress()
            view.setCurrentPage(previousIndex)
            view.setVideoMode(isVideoAt(previousIndex))
            view.setProgress(0)
            view.setActiveIndex(previousIndex)

            // start state
            playbackController.startStory(
                index = previousIndex,
                triggerSource = TriggerSource.USER
            )

            playbackController.getAnalytics().trackBackwardScroll(
                previousIndex,
                getStoryUrl(previousIndex)
            )
        }
        isUpdating = false
    }

    /**
     * The controller itself receives the ViewPager2 page changes.
     */
    override val pageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = playbackController

    /**
     * Maps each emitted state to view work and ignores Idle, Ready and null. Ended calls showNext
     * with PROGRAMMATIC, which is the automatic advance; on the last story it reaches showNext's
     * no-next branch.
     */
    private fun createStateObserver() = Observer<PlaybackState?> { state: PlaybackState? ->
        when (state) {
            is PlaybackState.LoadingState -> view.setLoaderType(LoaderType.SHIMMER)

            is PlaybackState.PlayingState -> handlePlaying(state)

            is PlaybackState.BufferingState -> view.setLoaderType(LoaderType.DOT)

            is PlaybackState.PausedState -> handlePaused(state)

            is PlaybackState.EndedState -> showNext(TriggerSource.PROGRAMMATIC)

            else -> {}
        }
    }

    /**
     * Used by the navigation guards; only LoadingState blocks navigation, BufferingState does not.
     */
    private fun isLoading(): Boolean = playbackController.state.value is PlaybackState.LoadingState

    /**
     * Looks up the model at this index in the controller, so the index must exist there.
     */
    private fun isVideoAt(index: Int): Boolean = playbackController.getStory(index).getType() == StoryType.VIDEO

    /**
     * The timer is always stopped first. A video is then put back in video mode and its timer
     * restarted, while an image is left with the timer stopped.
     */
    private fun handlePaused(state: PlaybackState) {
        view.stopTimer()
        if (isVideoAt(state.storyIndex)) {
            view.setVideoMode(true)
            view.startTimer()
        } else {
            view.setVideoMode(false)
        }
    }

    /**
     * Each time a story starts playing, the view jumps to its page, its video mode is matched, its
     * progress timer is stopped and reset, and a carousel view is tracked for that story.
     */
    private fun handlePlaying(state: PlaybackState) {
        view.setCurrentPage(state.storyIndex)
        view.setVideoMode(isVideoAt(state.storyIndex))
        view.stopTimer()
        view.resetProgress()
        playbackController.getAnalytics().trackViewedCarousel(
            state.storyIndex,
            getStoryUrl(state.storyIndex)
        )
    }

    /**
     * Parses each entry on its own: a failing entry is logged and skipped, and parsing continues
     * with the next one.
     */
    private fun parseStories(stories: List<JSONObject>): List<StoryModel> {
        val parsedStoriesList = mutableListOf<StoryModel>()
        for (index in 0 until stories.size) {
            val jsonObject = stories[index]
            try {
                // A missing or unrecognised type matches neither branch, so that entry is skipped
                // without any log.
                val storyType = jsonObject.optString("type")
                when (storyType) {
                    "image" -> {
                        // getString throws when the key is absent, which lands in the catch. A
                        // null Gson result is turned into an exception so it is logged the same
                        // way.
                        val pictureObject = Gson().fromJson(jsonObject.getString("image"), PictureObject::class.java)
                            ?: throw Exception("image is null")
                        val parsedStory = ImageStoryModel(
                            image = pictureObject,
                            duration = jsonObject.optString("duration", "3000").toDouble().toInt(),
                            position = parsedStoriesList.size
                        )
                        parsedStoriesList.add(
                            parsedStory
                        )
                    }
                    "video" -> {
                        val videoObject = Gson().fromJson(jsonObject.getString("video"), VideoStoryModel.VideoObject::class.java)
                            ?: throw Exception("video is null")
                        // A video whose stream URL URLUtil rejects is dropped through the catch.
                        if (!URLUtil.isValidUrl(videoObject.getStreamUrl())) {
                            throw Exception("video streamUrl is invalid " + videoObject.getStreamUrl())
                        }
                        val parsedVideo = VideoStoryModel(
                            video = videoObject,
                            duration = jsonObject.optString("duration", "3000").toDouble().toInt(),
                            position = parsedStoriesList.size
                        )
                        parsedStoriesList.add(
                            parsedVideo
                        )
                    }
                }
            } catch (error: Exception) {
                // The whole input list is logged as the payload, not just the failing entry.
                loggerPlugin.logEvent(
                    this,
                    StoryErrorEvent.ParseErrorEvent(requestPayload = stories.toString(), exception = error).toLoggerData()
                )
            }
        }
        return parsedStoriesList
    }

    fun play(triggerSource: TriggerSource) {
        // Used by resume for a playing story; it navigates to the current index again with the
        // given trigger.
        playbackController.navigateTo(playbackController.getCurrentIndex(), triggerSource)
    }

    fun pause(triggerSource: TriggerSource) {
        // Used by resume for a paused story; it restarts the current story through startStory with
        // the given trigger.
        playbackController.startStory(playbackController.getCurrentIndex(), triggerSource)
    }

    private fun reloadStories() {
        // Parses the stored raw list again and sends the result to the controller and the view. It
        // needs setStories to have run first, because rawStories is lateinit.
        setStories(rawStories)
    }

    companion object {
        private var stateObserver: Observer<PlaybackState?>? = null
    }
}
