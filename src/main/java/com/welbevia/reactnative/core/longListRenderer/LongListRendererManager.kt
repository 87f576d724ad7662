/*
 * Registers the longListRenderer native component with React Native. It creates each view, maps JS
 * props to view setters and routes three imperative commands by numeric id. It also registers the
 * emitter's event names as direct events. Numeric props arrive as doubles and are passed on to the
 * view, which converts them. React children are not attached as normal subviews; each one is
 * handed to the view's setView.
 */
package com.welbevia.reactnative.core.longListRenderer

import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

internal class LongListRendererManager : ViewGroupManager<LongListRendererCustomView>() {

  companion object {
    private const val CHANGED_INDEXES = "changedIndexes"
    private const val REACT_VIEW_COMPONENT = "longListRenderer"
    private const val CONSECUTIVE_FRAME_COUNT = "consecutiveFrameTime"
    private const val PROP_PAGE_SIZE = "pageSize"
    private const val PROP_ABSOLUTE_HEADER = "absoluteHeaderHeight"
    private const val INITIAL_ITEM_COUNT = "initialItemCount"
    private const val MINIMUM_REQUIRED_FRAMES = "minimumRequiredFrames"
    private const val PROP_PAGE_NAME = "pageName"
    private const val INDEX = "index"
    private const val FIXED_HEADER_HEIGHT = "fixedHeaderHeight"
    private const val SCROLL_COMMAND = "scroll_action"
    private const val SCROLL_ACTION = 1
    private const val BOTTOM_MARGIN_ACTION = 2
    private const val BOTTOM_MARGIN_COMMAND = "bottom_margin"
    private const val CHANGED_NUMBERS_COMMAND = "changed_indexes"
    private const val CHANGED_NUMBER_ACTION = 3
  }

  override fun getName(): String {
    return REACT_VIEW_COMPONENT
  }

  /**
   * JS sends commands by these names, and receiveCommand matches the mapped ids 1, 2 and 3.
   */
  override fun getCommandsMap(): MutableMap<String, Int> {
    return mutableMapOf(
        SCROLL_COMMAND to SCROLL_ACTION,
        BOTTOM_MARGIN_COMMAND to BOTTOM_MARGIN_ACTION,
        CHANGED_NUMBERS_COMMAND to CHANGED_NUMBER_ACTION)
  }

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
    val builder = MapBuilder.builder<String, Any>()
    for (eventName in LongListRendererEventEmitter.getEventNames()) {
      // Each event is registered under its own name, so a JS prop named onScroll receives the
      // onScroll event.
      builder.put(eventName, MapBuilder.of("registrationName", eventName))
    }
    return builder.build()
  }

  @ReactProp(name = CONSECUTIVE_FRAME_COUNT)
  fun setConsecutiveCountForFrame(view: LongListRendererCustomView, frameCount: Double) {
    view.setConsecutiveCountForFrame(frameCount)
  }

  @ReactProp(name = CHANGED_INDEXES)
  fun setChangedIndexes(view: LongListRendererCustomView, changedIndexes: ReadableArray) {
    // The cast does not check the elements; numbers sent from JS arrive through the bridge as
    // Double.
    val changedIndexesArray: ArrayList<Double> = changedIndexes.toArrayList() as ArrayList<Double>
    view.setChangedIndexes(changedIndexesArray)
  }

  @ReactProp(name = PROP_PAGE_SIZE)
  fun setListSize(view: LongListRendererCustomView, size: Double) {
    view.setTotalListSize(size)
  }

  @ReactProp(name = PROP_ABSOLUTE_HEADER)
  fun setAbsoluteHeaderHeight(view: LongListRendererCustomView, height: Double) {
    // The absolute header height becomes the list's scroll offset, truncated to a whole number by
    // toInt.
    view.setScrollOffset(height.toInt())
  }

  @ReactProp(name = INITIAL_ITEM_COUNT)
  fun setInitialItemCount(view: LongListRendererCustomView, count: Double) {
    view.setInitialItemCount(count)
  }

  @ReactProp(name = MINIMUM_REQUIRED_FRAMES)
  fun setMinimumRequiredFrames(view: LongListRendererCustomView, frameCount: Double) {
    view.setMinimumRequiredFrames(frameCount)
  }

  @ReactProp(name = PROP_PAGE_NAME)
  fun setTotalListSize(view: LongListRendererCustomView, size: Double) {
    view.setTotalListSize(size)
  }

  @ReactProp(name = FIXED_HEADER_HEIGHT)
  fun setFixedHeaderHeight(view: LongListRendererCustomView, height: Double) {
    view.setFixedHeaderHeight(height)
  }

  override fun createViewInstance(reactContext: ThemedReactContext): LongListRendererCustomView {
    return LongListRendererCustomView(reactContext, null)
  }

  override fun receiveCommand(
    root: LongListRendererCustomView,
    commandId: Int,
    args: ReadableArray?
  ) {
    when (commandId) {
      SCROLL_ACTION -> {
        // Expects the first argument to be a map with a numeric index entry; for example, [{index:
        // 12.0}] scrolls to index 12.
        val scrollIndex =
            ((args?.toArrayList()?.get(0) as HashMap<*, *>)[INDEX] as Double).toInt()
        root.setScrollIndex(scrollIndex)
      }
      BOTTOM_MARGIN_ACTION -> {
        // Expects a single number in dp; 16.0 becomes 16 and is then converted to pixels by
        // setMargin.
        val margin = (args?.toArrayList()?.get(0) as Double).toInt()
        root.setMargin(margin)
      }
      CHANGED_NUMBER_ACTION -> {
        val changedIndexes = args?.toArrayList()?.get(0)
        // If the first argument is null or missing, the command does nothing.
        changedIndexes?.let {
          root.setChangedIndexes(changedIndexes as ArrayList<Double>)
        }
      }
      else -> super.receiveCommand(root, commandId, args)
    }
  }

  /**
   * Replaces the usual child attachment: the index is ignored and the child is given to the view's
   * setView.
   */
  override fun addView(parent: LongListRendererCustomView, child: View, index: Int) {
    parent.setView(child)
  }
}
