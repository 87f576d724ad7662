/*
 * One-shot listener that, once scrolling settles to idle, scrolls the list back 120 pixels toward
 * its start and then unregisters itself.
 */
package com.welbevia.welbevia.core.search_v2

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.smoothScrollBy(0, -120)
            recyclerView.removeOnScrollListener(this)
        }
    }
}
