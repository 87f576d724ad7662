/*
 * Hosts React-rendered child views in a RecyclerView and renders them in stages while reporting
 * scroll and visibility back to JavaScript. setView registers each child by its string tag, hashed
 * to an int that serves as both map key and view type, so each row's holder wraps that exact view.
 * When the initial count arrives, the recycler is set up with scrolling locked and the item count
 * capped. When the full list arrives and the frame rate stays high for enough consecutive frames,
 * the cap and lock are lifted and changed indexes are requested. Scroll offsets and visibility
 * ranges are emitted after a debounce, and reported index changes trigger a re-measure that can
 * restore the scroll position. Shared flags, touched only from main-thread coroutines and
 * callbacks, coordinate these phases.
 */
package com.welbevia.reactnative.core.longListRenderer

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import java.security.MessageDigest
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LongListRendererRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private val longListRendererDataList = ArrayList<ReactViewData>()
    private val longListRendererViewHashMap = HashMap<Int, View>()
    private var longListRendererRecyclerViewAdapter: LongListRendererAdapter? = null
    /**
     * Last emitted visibility range; starting at -1 makes the first computed range differ unless
     * nothing is visible.
     */
    private var oldFirstVisiblePosition = -1
    private var oldLastVisiblePosition = -1
    /**
     * Caps the adapter's item count while renderingNotComplete; reaching exactly this many views
     * in setView starts setup.
     */
    private var initialViewCount = 60
    /**
     * Zero means the size is not known yet, so the full-rendering check in setView never fires.
     */
    private var totalSizeOfList = 0
    private var isScroling = true
    private var changedIndexList: ArrayList<Int> = ArrayList()
    /**
     * True while a debounce coroutine is waiting, so onScrolled does not queue another emission.
     */
    internal var isDebounceJobRunning = false
    internal var customViewListener: CustomViewListener? = null
    private var viewToBeMeasured: View? = null
    private var isViewInFocus = true
    private var consecutiveCountForFrameDrop = CONSECUTIVE_COUNT_FOR_FRAME
    private var minimumRequiredFrames = MINIMUM_FPS_TO_ENABLE_SCROLL
    private var lastFrameTimeNanos: Long = 0
    /**
     * Cleared only by the frame-rate check, which lifts the item-count cap and re-enables
     * scrolling.
     */
    internal var renderingNotComplete = true
    internal var isDraggingBeforeCompleteViewRendering = false
    private var isViewDestroyed: Boolean = false
    internal var customLayoutManager: CustomLayoutManager? = null
    internal var longListRendererEventEmitter: LongListRendererEventEmitter? = null
    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }
    /**
     * In dp; converted with dpToPx wherever it shifts a scroll distance.
     */
    internal var scrollOffSet: Int = 0
    /**
     * Running pixel sum of every dy; reset to the restored position after a height-change restore.
     */
    internal var totalScroll: Int = 0
    internal var fpsIsAboveRequiredValue = false
    private var onLayoutChangeListener: OnLayoutChangeListener? = null
    /**
     * Set by setScrollIndex so programmatic scrolls emit no debounced events; cleared on idle or
     * on a user drag.
     */
    private var isPragmaticallyScrolling = false

    private val onScrollListener = object : OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Accumulated even when no event is sent, so the next emission reports the true
            // offset.
            totalScroll += dy
            if (!isDebounceJobRunning && !isPragmaticallyScrolling && !renderingNotComplete) {
                debounceEvents(totalScroll)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state change counts as scrolling except IDLE, which is handled below.
            isScroling = true
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScroling = false
                isPragmaticallyScrolling = false
                // On idle, waits for any pending debounce to finish, then emits once more, so the
                // resting offset is always reported after rendering is complete.
                CoroutineScope(Dispatchers.Main).launch {
                    while (isDebounceJobRunning) {
                        delay(DEBOUNCE_TIME)
                    }
                    if(!renderingNotComplete) {
                        debounceEvents(totalScroll)
                    }
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isPragmaticallyScrolling = false
            }
        }
    }

    /**
     * Scrolling stays disabled until measureFpsAndHandleRendering enables it; the adapter shares
     * the same backing list that setView appends to.
     */
    internal fun initialiseAndSetupRecyclerView() {
        customLayoutManager = CustomLayoutManager(this.context)
        customLayoutManager?.scrollEnabled = false
        this.setLayoutManager(customLayoutManager)
        longListRendererRecyclerViewAdapter = LongListRendererAdapter(longListRendererDataList)
        this.setAdapter(longListRendererRecyclerViewAdapter)
        addOnScrollListener(onScrollListener)
    }

    /**
     * Sums the heights of rows 0 through index inclusive; rows with no stored view add nothing. A
     * negative index gives an empty range and returns 0. Example: heights 100, 120, 80 and index 1
     * give 220.
     */
    internal fun calculateTotalHeight(index: Int): Int {
        var totalHeight = 0
        for (i in 0..index) {
            val viewId = longListRendererDataList[i].uniqueViewIdInt
            val view = longListRendererViewHashMap[viewId]
            view?.let {
                totalHeight += view.height
            }
        }
        return totalHeight
    }

    /**
     * Re-measures at the current size with EXACTLY specs and lays out at the origin, forcing a
     * layout pass without waiting for a requested one.
     */
    internal fun callMeasure() {
        measure(
            View.MeasureSpec.makeMeasureSpec(
                this.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                this.measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )

        layout(0, 0, this.measuredWidth, this.measuredHeight)
    }

    /**
     * Folds the SHA-256 digest into an Int by shifting in one byte at a time; earlier bytes are
     * shifted out, so the result equals the last four digest bytes read big-endian. Two tags
     * sharing those bytes would share one map entry and one view type.
     */
    private fun convertStringToInt(input: String): Int {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(input.toByteArray())

        var result = 0
        for (i in hash.indices) {
            result = (result shl 8) + (hash[i].toInt() and 0xFF)
        }
        return result
    }

    /**
     * ABOVE wins whenever any change lies before the first visible row, even if others are
     * visible. Example: changes [2, 10] with range 5..12 give ABOVE.
     */
    private fun getIndexPositionRelation(
        changedIndexes: List<Int>,
        firstVisibleItem: Int,
        lastVisibleItem: Int
    ): IndexPositionRelation {
        return when {
            changedIndexes.any { it < firstVisibleItem } -> IndexPositionRelation.ABOVE
            changedIndexes.any { it in firstVisibleItem..lastVisibleItem } -> IndexPositionRelation.BETWEEN
            else -> IndexPositionRelation.BELOW
        }
    }

    /**
     * Null on either side returns false. Example: 100 and 102 with a minimum of 3 give a
     * difference of 2, which returns true.
     */
    fun checkDifferenceLessThan(one: Int?, two: Int?, minimumDifferenceValue: Int): Boolean {
        if (one == null || two == null) {
            return false
        }
        val diff = abs(one - two)
        return diff < minimumDifferenceValue
    }

    enum class IndexPositionRelation {
        ABOVE,
        BETWEEN,
        BELOW
    }

    /**
     * Returns the first changed index, in list order, that lies inside the range, or null.
     */
    private fun findIndexInRange(
        changedIndexes: List<Int>,
        firstVisibleItem: Int,
        lastVisibleItem: Int
    ): Int? {
        return changedIndexes.find { it in firstVisibleItem..lastVisibleItem }
    }

    /**
     * Adds 0.5 before truncating to round. Example: 10 dp at density 2.75 gives 28 px.
     */
    internal fun dpToPx(dp: Float, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Reads rows from the outer data list and view map rather than from viewList.
     */
    inner class LongListRendererAdapter(val viewList: ArrayList<ReactViewData>) :
        RecyclerView.Adapter<LongListRendererAdapter.LongListRendererViewHolder>() {

        inner class LongListRendererViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        }

        /**
         * Sizes the wrapper to the stored view's current height, so a rebind picks up heights
         * changed since the last bind; with no stored view the params stay as they were.
         */
        override fun onBindViewHolder(
            holder: LongListRendererViewHolder,
            position: Int,
        ) {
            val reactViewData = longListRendererDataList.get(position)
            val view = longListRendererViewHashMap[reactViewData.uniqueViewIdInt]

            view?.let {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    view.height
                )
                holder.itemView.layoutParams = layoutParams
            }
        }

        /**
         * The view type is the hashed id, so the wrapper LinearLayout holds exactly that row's
         * view; an unknown id gets an empty TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LongListRendererViewHolder {
            val view = longListRendererViewHashMap[viewType]
            view?.let {
                val v = LinearLayout(context)
                v.addView(view)
                return LongListRendererViewHolder(v)
            }
            return LongListRendererViewHolder(TextView(context))
        }

        /**
         * During staged rendering, at most initialViewCount rows are exposed even if more views
         * have arrived.
         */
        override fun getItemCount(): Int {
            return if (renderingNotComplete) {
                longListRendererDataList.size.coerceAtMost(initialViewCount)
            } else {
                longListRendererDataList.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            val viewData = longListRendererDataList[position]
            return viewData.uniqueViewIdInt
        }
    }

    /**
     * Payload shape is {contentOffset: {y}}, with y already in dips.
     */
    private fun getScrollEventData(x: Int, y: Int): WritableMap {
        val data = Arguments.createMap()
        val contentOffset = Arguments.createMap()

        contentOffset.putInt("y", y)
        data.putMap("contentOffset", contentOffset)

        return data
    }

    internal fun getVisibilityEventData(firstVisiblePosition: Int, lastVisiblePosition: Int): WritableMap {
        val data = Arguments.createMap()

        data.putInt("firstVisiblePosition", firstVisiblePosition)
        data.putInt("lastVisiblePosition", lastVisiblePosition)

        return data
    }

    private fun getChangedIndexesEventData(): WritableMap {
        val data = Arguments.createMap()
        data.putBoolean("sendChangedIndexes", true)
        return data
    }

    /**
     * Returns the last changed index, in list order, that lies inside the visible range, or null.
     */
    private fun getLastVisibleItem(
        firstVisibleItem: Int,
        lastVisibleItem: Int,
        arrayList: ArrayList<Int>
    ): Int? =arrayList.findLast { it <= lastVisibleItem && it >= firstVisibleItem }

    /**
     * Shows the loader, then either re-notifies in place or restores position. Restoring scrolls
     * to the top, measures, sums the heights of the rows before indexToScroll and scrolls down by
     * that minus the offset. Example: three rows of 100 px before the index and a 10 dp offset at
     * density 2 scroll by 280.
     */
    internal fun notifyListWithUpdatedHeightOfViews(indexToScroll: Int?) {
        customViewListener?.showLoader()
        CoroutineScope(Dispatchers.Main).launch {
            delay(SCROLL_DEBOUNCE_TIME)
            if(indexToScroll == null) {
                notifyListWithMeasure()
            } else {
                scrollToPosition(0)
                callMeasure()
                delay(CALL_MEASURE_DEBOUNCE_TIME)
                val totalHeightUpToIndex = calculateTotalHeight(indexToScroll - 1)
                val scrollValue = totalHeightUpToIndex - dpToPx(scrollOffSet.toFloat(), context)
                scrollBy(0, scrollValue)
                callMeasure()
                // Rebases the scroll accumulator so later events count from the restored position.
                totalScroll = scrollValue
            }
            delay(DEBOUNCE_TIME_AFTER_SCROLLING)
            customViewListener?.showContent()
        }
    }

    internal fun notifyListWithMeasure() {
        adapter?.let {
            it.notifyDataSetChanged()
            callMeasure()
        }
    }

    fun setCustomViewListener(listener: CustomViewListener) {
        customViewListener = listener
    }

    /**
     * The offset is captured when the debounce starts; movement during the wait is reported by the
     * next trigger or by the idle handler.
     */
    internal fun debounceEvents(scrollOffset: Int) {
        isDebounceJobRunning = true
        CoroutineScope(Dispatchers.Main).launch {
            delay(DEBOUNCE_TIME)
            processScrollEvent(scrollOffset)
            isDebounceJobRunning = false
        }
    }

    private fun processScrollEvent(pixelOffset: Int) {
        // Converts pixels to dips, truncating. Example: 300 px at density 3 gives 100.
        val factor = PixelUtil.toDIPFromPixel(pixelOffset.toFloat()).toInt()
        longListRendererEventEmitter?.run {
            emitOnScroll(getScrollEventData(0, factor))
        }
        processVisibilityEvent()
    }

    /**
     * Emits only when the range changed but always stores it; the casts require the installed
     * layout manager to be a LinearLayoutManager.
     */
    private fun processVisibilityEvent() {
        val firstVisibleItem = (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItem = (this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (oldFirstVisiblePosition != firstVisibleItem || oldLastVisiblePosition != lastVisibleItem) {
            longListRendererEventEmitter?.run {
                emitOnVisible(getVisibilityEventData(firstVisibleItem, lastVisibleItem))
            }
        }
        oldFirstVisiblePosition = firstVisibleItem
        oldLastVisiblePosition = lastVisibleItem
    }

    fun setInitialItemCount(initialViewCount: Int) {
        this.initialViewCount = initialViewCount
    }

    fun setTotalListSize(totalSizeOfList: Int) {
        this.totalSizeOfList = totalSizeOfList
    }

    fun setScrollOffset(scrollOffSet: Int) {
        this.scrollOffSet = scrollOffSet
    }

    fun setEventEmitter(emitter: LongListRendererEventEmitter) {
        longListRendererEventEmitter = emitter
    }

    fun setMinimumRequiredFrames(minimumRequiredFrames: Int) {
        this.minimumRequiredFrames = minimumRequiredFrames
    }

    /**
     * The tag must be a String or the cast throws. Rows keep arrival order, so a row's position is
     * its call order, and each trigger fires only on an exact size match.
     */
    fun setView(reactView: View) {
        reactView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val viewId = reactView.tag as String
        val viewIdInt = convertStringToInt(viewId)
        val reactViewData = ReactViewData(viewId, viewIdInt)

        longListRendererViewHashMap[viewIdInt] = reactView
        longListRendererDataList.add(reactViewData)
        if (longListRendererDataList.size == initialViewCount) {
            handleFpsBasedInitialRendering(reactView)
        }
        if (totalSizeOfList != 0 && longListRendererDataList.size == totalSizeOfList) {
            handleFpsBasedRendering(reactView)
        }
    }

    /**
     * Waits for the view at the cap to get a non-zero height, sets up the recycler, measures after
     * delays and reports rows 0 through the last visible one.
     */
    private fun handleFpsBasedInitialRendering(view: View) {
        view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (v.height > 0) {
                    v.removeOnLayoutChangeListener(this) // Unregister listener after getting height
                    CoroutineScope(Dispatchers.Main).launch  {
                        initialiseAndSetupRecyclerView()
                        delay(INITIAL_VISIBILITY_EVENT_DELAY)
                        callMeasure()
                        delay(INITIAL_VISIBILITY_EVENT_DELAY)
                        val v = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        val initialItemCount = 0
                        longListRendererEventEmitter?.emitOnVisible(getVisibilityEventData(initialItemCount, v))
                        // Notifying after the visibility event rebinds rows at their measured
                        // heights.
                        notifyListWithMeasure()
                    }
                }
            }
        })
    }

    /**
     * Starts the frame-rate check once the final view has a non-zero height; the listener removes
     * itself so it runs only once.
     */
    private fun handleFpsBasedRendering(view: View) {
        view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (v.height > 0) {
                    measureFpsAndHandleRendering()
                    v.removeOnLayoutChangeListener(this) // Unregister listener after getting height
                }
            }
        })
    }

    /**
     * Each frame's rate comes from the time since the previous frame. The first delta is measured
     * from zero, so it yields a tiny rate and resets the count. Example: at 60 Hz a 16.7 ms delta
     * gives 60 fps, above 45, and 40 such frames in a row (about 0.67 s) unlock rendering; one 25
     * ms frame (40 fps) resets the count.
     */
    private fun measureFpsAndHandleRendering() {
        var consecutiveCount = 0
        lastFrameTimeNanos = 0L
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                val deltaNanos = frameTimeNanos - lastFrameTimeNanos
                lastFrameTimeNanos = frameTimeNanos
                val currentFps = if (deltaNanos > 0) 1_000_000_000.0 / deltaNanos else 0.0
                if (currentFps > MINIMUM_FPS_TO_ENABLE_SCROLL) {
                    consecutiveCount ++
                    if(consecutiveCount >= consecutiveCountForFrameDrop) {
                        Choreographer.getInstance().removeFrameCallback(this)
                        CoroutineScope(Dispatchers.Main).launch {
                            // Lifting the cap and notifying exposes every row; scrolling is then
                            // enabled and JavaScript is asked for changed indexes.
                            renderingNotComplete = false
                            notifyListWithMeasure()
                            customLayoutManager?.scrollEnabled = true
                            fpsIsAboveRequiredValue = true
                            isDraggingBeforeCompleteViewRendering = false
                            requireChangedIndexes()
                        }
                    } else {
                        Choreographer.getInstance().postFrameCallback(this)
                    }
                } else {
                    consecutiveCount = 0
                    Choreographer.getInstance().postFrameCallback(this)
                }
            }
        })
    }

    /**
     * Records drags made before the frame-rate unlock so the next setScrollIndex is swallowed;
     * intercepted gestures are reported to React Native's gesture system.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.action == MotionEvent.ACTION_MOVE && !fpsIsAboveRequiredValue) {
            isDraggingBeforeCompleteViewRendering = true
        }
        if (!super.onInterceptTouchEvent(ev)) {
            return false;
        }
        NativeGestureUtil.notifyNativeGestureStarted(this, ev);
        return true;
    }

     /**
      * JavaScript numbers arrive as Doubles and are truncated. Work proceeds only after the
      * unlock, with focus, the full list present and the view not destroyed.
      */
     fun setChangedIndexes(changedIndexes: ArrayList<Double>) {
         try {
             val intList: ArrayList<Int> = ArrayList(changedIndexes.map { it.toInt() })
             if (
                 intList.isNotEmpty() &&
                 fpsIsAboveRequiredValue &&
                 isViewInFocus &&
                 totalSizeOfList == longListRendererDataList.size &&
                 !isViewDestroyed) {
                 // Drops any earlier watcher so only one height check is pending at a time.
                 viewToBeMeasured?.removeOnLayoutChangeListener(onLayoutChangeListener)
                 changedIndexList = intList
                 val indexRelation = getIndexPositionRelation(intList, oldFirstVisiblePosition, oldLastVisiblePosition)
                 // A restore target exists only when some change lies above the viewport; it is
                 // the first changed index inside the last emitted range, and without one the list
                 // is re-notified in place.
                 val indexToScroll = if (indexRelation == IndexPositionRelation.ABOVE) {
                     findIndexInRange(changedIndexList, oldFirstVisiblePosition, oldLastVisiblePosition)
                 } else {
                     null
                 }
                 val lastChangedVisibleIndex = getLastVisibleItem(oldFirstVisiblePosition, oldLastVisiblePosition, intList)
                 // Watches the last changed visible row, or else the first changed index, whose
                 // height is read before the change lands.
                 val viewToMeasureIndex = lastChangedVisibleIndex ?: intList[0]
                 val viewId = longListRendererDataList[viewToMeasureIndex].uniqueViewIdInt
                 val view = longListRendererViewHashMap[viewId]
                 viewToBeMeasured = view
                 val viewHeight = viewToBeMeasured?.height
                 onLayoutChangeListener = object : OnLayoutChangeListener{
                     private var hasHandled = false
                     override fun onLayoutChange(
                         v: View,
                         left: Int,
                         top: Int,
                         right: Int,
                         bottom: Int,
                         oldLeft: Int,
                         oldTop: Int,
                         oldRight: Int,
                         oldBottom: Int
                     ) {
                         // Removes itself on the first layout; hasHandled guards against a repeat
                         // call.
                         v.removeOnLayoutChangeListener(this)
                         if (!hasHandled) {
                             hasHandled = true
                             val newHeight = v.height
                             // Differences under DIFFERENCE_IN_HEIGHT pixels are treated as
                             // unchanged and skip the costly re-notify.
                             if (viewHeight != null && viewHeight == newHeight || checkDifferenceLessThan(viewHeight, newHeight, DIFFERENCE_IN_HEIGHT)) {
                                 return
                             } else {
                                 notifyListWithUpdatedHeightOfViews(indexToScroll)
                             }
                         }
                     }
                 }
                 viewToBeMeasured?.addOnLayoutChangeListener(onLayoutChangeListener)
             }
         } catch(e: Exception) {
             // An index outside the data list lands here; the list is still refreshed when every
             // view has arrived.
             loggerPlugin.logException(exception = Exception("error_occurred_during_changed_indexes"))
             if(totalSizeOfList == longListRendererDataList.size) notifyListWithMeasure()
         }
    }

    internal fun requireChangedIndexes() {
        longListRendererEventEmitter?.emitRequireChangedIndexes(getChangedIndexesEventData())
    }

    /**
     * Losing focus drops the pending height watcher, and setChangedIndexes ignores input until
     * focus returns.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        isViewInFocus = hasWindowFocus
        if(!isViewInFocus) viewToBeMeasured?.removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    fun setConsecutiveCountForFrame(consecutiveCountForFrameDrop: Int) {
        this.consecutiveCountForFrameDrop = consecutiveCountForFrameDrop
    }

    /**
     * State is cleared only when the hosting activity is gone; a detach with an activity present
     * keeps everything for reattachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val context = context
        if (context is ThemedReactContext) {
            if (context.currentActivity == null) {
                isViewDestroyed = true
                longListRendererDataList.clear()
                longListRendererViewHashMap.clear()
                longListRendererRecyclerViewAdapter = null
                customViewListener = null
                onLayoutChangeListener = null
                customLayoutManager = null
            }
        }
    }

    /**
     * A drag made before the unlock consumes exactly one call. Before the unlock, the scroll waits
     * by polling every 300 ms and then uses the pre-rendering speed value.
     */
    fun setScrollIndex(index: Int) {
        if(isDraggingBeforeCompleteViewRendering) {
            isDraggingBeforeCompleteViewRendering = false
            return
        }
        isPragmaticallyScrolling = true
        if(progmaticallyScrollIsDisabled()) {
            CoroutineScope(Dispatchers.Main).launch {
                while (progmaticallyScrollIsDisabled()) {
                    delay(300L)
                }
                scrollingCapability(index, SCROLL_SPEED_BEFORE_RENDERING)
            }
        } else {
            scrollingCapability(index, SCROLL_SPEED_AFTER_RENDERING)
        }
    }

    private fun progmaticallyScrollIsDisabled() = !fpsIsAboveRequiredValue

    /**
     * Targets after the first visible row snap to the start; others keep the default snap
     * preference. Both add the offset in pixels to the computed distance.
     */
    private fun scrollingCapability(index: Int, scrollSpeed: Float) {
        if(!isViewDestroyed) {
            if (index > (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        val dy = super.calculateDyToMakeVisible(view, SNAP_TO_START)
                        return dy + dpToPx(scrollOffSet.toFloat(), context)
                    }
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // The value is milliseconds per pixel, so a larger speed constant scrolls
                        // slower. Example: 10 at 440 dpi is about 0.023 ms per pixel.
                        return scrollSpeed / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = index
                layoutManager?.startSmoothScroll(smoothScroller)

            } else {
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        val dy = super.calculateDyToMakeVisible(view, snapPreference)
                        return dy + dpToPx(scrollOffSet.toFloat(), context)
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return scrollSpeed / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = index
                layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    /**
     * Times are in milliseconds, DIFFERENCE_IN_HEIGHT is in pixels, and the FPS threshold is
     * frames per second.
     */
    companion object {
        private const val DEBOUNCE_TIME = 100L
        private const val INITIAL_LIST_DEBOUNCE_TIME = 200L
        private const val DEBOUNCE_TIME_AFTER_SCROLLING = 200L
        private const val INITIAL_VISIBILITY_EVENT_DELAY = 200L
        private const val CALL_MEASURE_DEBOUNCE_TIME = 500L
        private const val SCROLL_DEBOUNCE_TIME = 300L
        private const val DRAW_CALLS_DEBOUNCE_TIME = 300L
        private const val MINIMUM_FPS_TO_ENABLE_SCROLL = 45
        private const val CONSECUTIVE_COUNT_FOR_FRAME = 40
        private const val DIFFERENCE_IN_HEIGHT = 3
        private const val SCROLL_SPEED_AFTER_RENDERING = 10f
        private const val SCROLL_SPEED_BEFORE_RENDERING = 25f
    }
}
