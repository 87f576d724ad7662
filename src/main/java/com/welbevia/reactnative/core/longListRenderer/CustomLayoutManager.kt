/*
 * A linear layout manager (vertical by default) whose vertical scrolling can be switched off at
 * runtime; its default child params fill the width and wrap the height.
 */
package com.welbevia.reactnative.core.longListRenderer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(context: Context) : LinearLayoutManager(context) {

  /**
   * When false, vertical scrolling is refused even if the base manager could scroll.
   */
  var scrollEnabled = true

  override fun canScrollVertically(): Boolean {
    return scrollEnabled && super.canScrollVertically()
  }

  override fun generateDefaultLayoutParams() =
      RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}
