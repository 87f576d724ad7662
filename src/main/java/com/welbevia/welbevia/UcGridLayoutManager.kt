/*
 * Grid layout manager that reports every completed layout pass to a ListScrollListener.
 */
package com.welbevia.welbevia

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UcGridLayoutManager(
    context: Context,
    private val listener: ListScrollListener,
    maxSpanCount: Int,
) : GridLayoutManager(context, maxSpanCount) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Called after super so the listener sees the finished layout.
        listener.onCompleted()
    }

    /**
     * Returning false stops RecyclerView running a pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
