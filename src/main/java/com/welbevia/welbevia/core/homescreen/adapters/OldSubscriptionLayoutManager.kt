/*
 * A vertical, non-reversed linear layout that reports it cannot scroll vertically, so its
 * RecyclerView will not scroll along that axis by itself.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class OldSubscriptionLayoutManager(context: Context) : LinearLayoutManager(
    context,
    RecyclerView.VERTICAL,
    false
) {
    override fun canScrollVertically(): Boolean = false
}
