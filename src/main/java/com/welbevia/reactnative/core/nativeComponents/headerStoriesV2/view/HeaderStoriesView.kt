/*
 * Hosts a React Native header-stories view. It inflates its layout, creates a presenter bound to
 * this view, and wires a ViewPager2 slider, a progress bar and a tap gesture listener to that
 * presenter's callbacks. Story JSON and analytics keys are forwarded to the presenter. The
 * presenter drives the child views through the HeaderStoriesView2 methods here, which set stories,
 * page indices and loader or play-button visibility. While attached, a Choreographer loop
 * re-measures and lays out the children every frame, and the views and presenter are torn down on
 * a detach that happens once the activity is gone.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.RawResources
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesPresenter
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesView2
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.LoaderType
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryAdapterView
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryContentView
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.TriggerSource
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers.DimensionProvider
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers.HeaderStoriesPresenterImpl
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers.StoryTapCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers.StoryTouchListener
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.HeaderStoriesEventEmitter
import com.welbevia.reactnative.viewManager.BaseHeaderStories
import org.json.JSONObject

class HeaderStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeaderStories(context, attrs, defStyleAttr), HeaderStoriesView2 {

  private lateinit var loader: LottieAnimationView
  private lateinit var playButton: AppCompatImageView
  private lateinit var storyCarousel: StoryAdapterView
  private lateinit var progressIndicator: StoryContentView
  private lateinit var gestureHandler: StoryTouchListener

  private var storyController: HeaderStoriesPresenter? = null

  /**
   * The same list goes to both the carousel and the progress indicator, so their page counts stay
   * in step.
   */
  override fun setStories2(stories: List<StoryModel>) {
    storyCarousel.setStories(stories)
    progressIndicator.setStories(stories)
  }


  override fun setProgress(i1: Int) {
    progressIndicator.setPageIndex(i1)
  }

  /**
   * Set Whether a story is an video
   *
   */
  override fun setVideoMode(enabled: Boolean) {
    // Enabling this lets center taps through the gesture handler, which routes them to the
    // presenter's resume().
    gestureHandler.setCenterTapEnabled(enabled)
  }

  override fun setCurrentPage(i1: Int) {
    storyCarousel.selectPage(i1)
    progressIndicator.showPage(i1)
  }


  /**
   * Only hides the play button; no timer or progress state is touched here.
   */
  override fun resetProgress() {
    playButton.visibility = View.GONE
  }

  /**
   * Set loader type for Story Bubbles
   * @param loaderType
   */
  override fun setLoaderType(loaderType: LoaderType) {
    // DOT uses a fixed 128 by 128 pixel dot animation fitted in the center, while any other type
    // stretches the shimmer over the whole parent with FIT_XY; both branches end with the loader
    // visible and playing.
    if (loaderType === LoaderType.DOT) {
      loader.layoutParams.width = 128
      loader.layoutParams.height = 128
      loader.setAnimation(RawResources.white_dot_loader)
      loader.scaleType = ImageView.ScaleType.FIT_CENTER
    } else {
      loader.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      loader.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
      loader.setAnimation(RawResources.video_shimmer)
      loader.scaleType = ImageView.ScaleType.FIT_XY
    }
    loader.visibility = View.VISIBLE
    loader.playAnimation()
  }

  /**
   * Only shows the play button.
   */
  override fun startTimer() {
    playButton.visibility = View.VISIBLE
  }
  override fun setActiveIndex(i: Int) {
    storyCarousel.setPageIndex(i)
  }

  /**
   * Only hides the loader; the animation itself is not stopped here.
   */
  override fun stopTimer() {
    loader.visibility = GONE
  }


  /** Measures and lays out the children on every frame while the view is attached, instead of waiting for the next layout pass.
   *  Uses Choreographer to add a callback for the next frame draw and then does the steps below manually.
   *
   *  this is to avoid no matching state error from gesture detector.
   */

  private var frameCallbackPending = false
  private var attachedToWindow = false

  /**
   * The pending flag keeps at most one frame-callback chain alive, so repeated attaches do not
   * stack loops.
   */
  private fun scheduleLayoutPass() {
    if (!frameCallbackPending) {
      frameCallbackPending = true
      Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
          // Each direct child is forced to exactly this view's measured size and placed at the
          // origin, whatever its own layout params ask for.
          for (child in (0 until childCount).map { getChildAt(it) }) {
            val columnWidthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY)
            val columnHeightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY)
            child.measure(columnWidthMeasureSpec, columnHeightMeasureSpec)
            child.layout(0, 0,  child.getMeasuredWidth(),
              child.getMeasuredHeight())
          }

          // dispatch the onGlobalLayout event so that the GestureDetector has access to the current measurements.
          viewTreeObserver.dispatchOnGlobalLayout()

          // Re-register the frame callback, so this loop continues while the view stays attached.
          if(attachedToWindow) Choreographer.getInstance().postFrameCallback(this)
          else {
            // Stopping here clears the flag so a later onAttachedToWindow can start a fresh loop;
            // attachedToWindow is only cleared on the activity-gone detach path, so other detaches
            // leave the loop running.
            Choreographer.getInstance().removeFrameCallback(this)
            frameCallbackPending = false
          }
        }
      })
    }
  }

  private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

  /**
   * Add data in analytics
   * @param analyticsKeysMap
   */
  fun setEventKeys(analyticsKeysMap: HashMap<String, String>) {
    // Like the other forwarding setters, this is a no-op once the presenter has been destroyed and
    // nulled.
    storyController?.setAnalyticsKeys(analyticsKeysMap)
  }

  /**
   * Show/Hide stories in Page
   *
   */
  override fun setVisibilityInPage(visible: Boolean) {
    // The visibility flag is passed straight through as the presenter's muted state.
    storyController?.setMuted(visible)
  }

  override fun setIsSwipeEnabled(isEnable: Boolean) {

  }

  /**
   * Raw JSON is handed to the presenter unparsed; conversion to StoryModel happens there, not in
   * this view.
   */
  override fun setStories(stories: List<JSONObject>) {
    storyController?.setStories(stories)
  }

  override fun setStorySwipeEventEnabled(isEnable: Boolean) {
    if(context is ReactContext) {
      // The emitter captures the view id at call time, so the id must already be assigned; outside
      // a ReactContext no emitter is attached at all.
      storyController?.attachEventEmitter(isEnable, HeaderStoriesEventEmitter(context as ReactContext).apply { setViewTag(id) })
    }
  }


  /**
   * Binds the child views and sets up the slider, progress indicator and gestures
   */
  private fun setupViews() {
    loader = findViewById<View>(ResourceIds.loaderAnimation) as LottieAnimationView
    // Runs right after the loader is bound, so the view starts with the full-size shimmer playing.
    setLoaderType(LoaderType.SHIMMER)
    // Throws if createStoryController has not run first, which is why init calls it before
    // setupViews.
    val callbacks = storyController?.eventCallbacks!!
    val storiesSlider = findViewById<ViewPager2>(ResourceIds.stories_slider)
    playButton = findViewById(ResourceIds.play_button)
    setupStoriesSlider(storiesSlider, callbacks)
    setupProgressIndicator(callbacks)
    setupGestureHandlers(storiesSlider)
  }


  /** This method is to handle destroy funcs specific to HeaderStories, other UI views can also be destroyed from here
   */
  private fun destroyViews() {
    // Both fields are lateinit and assigned in setupViews, which init always runs, so they are set
    // by the time a detach occurs.
    storyCarousel.destroy()
    progressIndicator.destroy()
  }

  private fun destroyController() {
    storyController?.destroy()
    // Nulling the presenter turns every later ?. call on it into a no-op instead of reaching a
    // destroyed object.
    storyController = null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    attachedToWindow = true
    scheduleLayoutPass()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    /**
     * When the current activity holding this view is gone, the views and the controller are destroyed.
     */
    if(context != null && context is ThemedReactContext && (context as ThemedReactContext).currentActivity == null) {
      attachedToWindow = false
      destroyViews()
      destroyController()
    }
  }

  companion object {
    private const val TAG = "HeaderStoriesView"
  }

  /**
   * The init block sits after every property declaration, so the lazy logger and the loop flags
   * are initialized before it runs.
   */
  init {
    inflate(context, LayoutIds.header_stories_view_layout, this)
    tag = TAG
    createStoryController()
    setupViews()
  }


  private fun createStoryController() {
    storyController = HeaderStoriesPresenterImpl(this, loggerPlugin)
  }

  private fun setupStoriesSlider(
    slider: ViewPager2,
    callbacks: HeaderStoriesEventCallbacks
  ) {
    val listener: ViewPager2.OnPageChangeCallback? = storyController?.pageChangeCallback
    // The presenter's page-change callback is required here; the !! throws if the presenter
    // supplied none.
    storyCarousel = StoriesSliderController(slider, callbacks, listener!!)
  }

  private fun setupProgressIndicator(callbacks: HeaderStoriesEventCallbacks) {
    val indicatorContainer = findViewById<LinearLayout>(ResourceIds.progress_indicator)
    progressIndicator = StoryProgressBar(indicatorContainer, callbacks)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupGestureHandlers(pager: ViewPager2) {
    // The provider reads this view's width and height on each access, so tap regions follow the
    // current size rather than the size at setup.
    gestureHandler = StoryTouchListener(object : DimensionProvider {
      override val width: Int
        get() = this@HeaderStoriesView.width

      override val height: Int
        get() = this@HeaderStoriesView.height
    }, object : StoryTapCallbacks {
      override fun onCenterTap() {
        storyController?.resume()
      }

      override fun onPrevious() {
        storyController?.showPrevious()
      }

      override fun onNext() {
        storyController?.showNext(TriggerSource.USER)
      }
    })
   val detector = GestureDetector(pager.context, gestureHandler)
    // Returning the detector's result lets events it handles be consumed, while the others still
    // reach the pager's own touch handling.
    pager.setOnTouchListener { _, event ->
      detector.onTouchEvent(event)
    }

  }
}
