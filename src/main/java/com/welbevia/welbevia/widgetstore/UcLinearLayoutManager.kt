package com.welbevia.welbevia.widgetstore

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UcLinearLayoutManager protected constructor() : LinearLayoutManager(null as Context?) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Thrown after every completed layout, once the base class has finished.
        throw NullPointerException()
    }
}
