/*
 * Hosts a recycler list and a Lottie loader inflated from a layout, and forwards React prop values
 * to the list, converting the bridge's doubles to ints. At construction it gives the list a shared
 * event emitter, and itself as the listener that toggles loader and content visibility. Header and
 * bottom padding are tracked together, so either padding setter reapplies both. The view id set by
 * React is passed on to the emitter so events are tagged with this view.
 */
package com.welbevia.reactnative.core.longListRenderer

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.react.bridge.ReactContext
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.utils.DensityUtils

internal class LongListRendererCustomView(context: ReactContext, attrs: AttributeSet?) :
    LinearLayout(context, attrs), CustomViewListener {

  private var recyclerView: LongListRendererRecyclerView? = null
  private var loader: LottieAnimationView? = null
  private var eventEmitter = LongListRendererEventEmitter(context)
  /**
   * Both paddings are kept in pixels, so setMargin and setFixedHeaderHeight can each reapply both
   * without dropping the other.
   */
  private var headerHeight = 0
  private var bottomMargin = 0
  private var initialScrollDone = false

  init {
    LayoutInflater.from(context)
        .inflate(LayoutIds.long_list_renderer_custom_view, this, true).apply {
      recyclerView = findViewById(ResourceIds.long_list_renderer)
      loader = findViewById(ResourceIds.loader)
      recyclerView?.setEventEmitter(eventEmitter)
      recyclerView?.setCustomViewListener(this@LongListRendererCustomView)
    }
  }

  override fun showLoader() {
    loader?.visibility = View.VISIBLE
    recyclerView?.visibility = View.GONE
  }

  override fun showContent() {
    loader?.visibility = View.GONE
    recyclerView?.visibility = View.VISIBLE
  }

  /**
   * Fractional values are truncated by toInt; for example, 59.9 becomes 59.
   */
  fun setConsecutiveCountForFrame(fps: Double) {
    recyclerView?.setConsecutiveCountForFrame(fps.toInt())
  }

  fun setChangedIndexes(numbers: ArrayList<Double>) {
    recyclerView?.setChangedIndexes(numbers)
  }

  fun setTotalListSize(numbers: Double) {
    recyclerView?.setTotalListSize(numbers.toInt())
  }

  fun setInitialItemCount(numbers: Double) {
    recyclerView?.setInitialItemCount(numbers.toInt())
  }

  fun setView(childView: View) {
    recyclerView?.setView(childView)
  }

  fun setScrollOffset(pixels: Int) {
    recyclerView?.setScrollOffset(pixels)
  }

  fun setMinimumRequiredFrames(numbers: Double) {
    recyclerView?.setMinimumRequiredFrames(numbers.toInt())
  }

  fun setMargin(margin: Int) {
    recyclerView?.let {
      // The margin arrives in dp and is converted to pixels; nothing happens if the list view was
      // not found in the layout.
      bottomMargin = DensityUtils.dpToPx(margin)
      it.setPadding(0, headerHeight, 0, bottomMargin)
    }
  }

  fun setFixedHeaderHeight(height: Double) {
    recyclerView?.let {
      // Zero or negative heights are ignored, which leaves the previous header padding in place.
      if (height > 0) {
        headerHeight = DensityUtils.dpToPx(height.toInt())
        it.setPadding(0, headerHeight, 0, bottomMargin)
        // Scroll to the top once, the first time the header padding is applied.
        if (!initialScrollDone) {
          initialScrollDone = true
          it.scrollToPosition(0)
        }
      }
    }
  }

  fun setScrollIndex(index: Int) {
    recyclerView?.setScrollIndex(index)
  }

  /**
   * Keeps the emitter's view id in step with this view, so dispatched events carry this id instead
   * of the emitter's initial -1.
   */
  override fun setId(id: Int) {
    super.setId(id)
    eventEmitter.setViewId(id)
  }
}
