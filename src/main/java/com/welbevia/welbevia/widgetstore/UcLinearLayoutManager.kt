package com.welbevia.welbevia.widgetstore

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ListScrollListener

class UcLinearLayoutManager(context: Context, private val listener: ListScrollListener) : LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Told after every completed layout, once the base class has finished.
        listener.onCompleted()
    }
}
