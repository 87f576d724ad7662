/*
 * Waits for the given delay, then asks the RecyclerView to smooth-scroll to a position, unless the
 * calling scope was cancelled first.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield

internal suspend fun CoroutineScope.smoothScrollAfterDelay(
    delayMillis: Long,
    recyclerView: RecyclerView,
    position: Int
) {
    delay(delayMillis)
    // ensureActive throws CancellationException if the scope's job is no longer active. yield then
    // suspends once more before the scroll request is made.
    ensureActive()
    yield()
    recyclerView.smoothScrollToPosition(position)
}
