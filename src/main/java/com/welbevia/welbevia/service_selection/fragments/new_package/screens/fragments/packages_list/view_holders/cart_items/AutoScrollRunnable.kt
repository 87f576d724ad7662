/*
 * Repeatedly scrolls a RecyclerView one position further on each tick. After each scroll it posts
 * itself again on the holder's handler, so it keeps running until something removes it from that
 * handler.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import androidx.recyclerview.widget.RecyclerView

class AutoScrollRunnable(
    private val recyclerView: RecyclerView,
    private val holder: ServiceItemViewHolder,
    private val delayMillis: Long
) : Runnable {
    private var scrollPosition = 0

    override fun run() {
        recyclerView.smoothScrollToPosition(++scrollPosition)
        holder.mHandler.postDelayed(this, delayMillis)
    }
}
