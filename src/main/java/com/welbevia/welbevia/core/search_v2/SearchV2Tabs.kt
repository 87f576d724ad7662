/*
 * Builds the search results' tab bar in two ways: SearchV2TabsView as a fixed row of equal-width
 * text views, and SearchV2TabsAdapter as rows of a scrolling RecyclerView. Both make tabs with
 * tabView and mark the chosen one with showSelected. The view tracks the choice by id, the adapter
 * by position. A click updates that choice before reporting the tab, so a listener that reads it
 * back sees the new tab.
 */
package com.welbevia.welbevia.core.search_v2

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.listeners.SearchTabCallbacks
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** One tab of the search results' tab bar: the id of the result section it scrolls to. */
data class SearchV2Tab(val id: String, val title: String, val trackingData: TrackingData?, val analytics: Analytics? = null)

/** The query the search understood, shown above the results. */
class PredictedSearch {
    @SerializedName("title")
    var title: String? = null
}

private fun tabView(context: Context, tab: SearchV2Tab) = UCTextView(context).apply {
    text = tab.title
    gravity = Gravity.CENTER
    // 12 dp in pixels for this screen, e.g. 24 px at density 2.0, or 33 px at density 2.75.
    val pad = (12 * context.resources.displayMetrics.density).toInt()
    setPadding(pad, pad, pad, pad)
}

private fun UCTextView.showSelected(selected: Boolean) {
    isSelected = selected
    setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
}

/** Up to three tabs in a fixed row. */
class SearchV2TabsView(context: Context) : LinearLayout(context) {
    private var tabs: List<SearchV2Tab> = emptyList()
    private var selectedId: String? = null
    private var listener: ((SearchV2Tab) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(list: List<SearchV2Tab>) {
        tabs = list
        removeAllViews()
        list.forEach { tab ->
            addView(tabView(context, tab).apply {
                setOnClickListener {
                    setTabSelected(tab.id)
                    listener?.invoke(tab)
                }
            }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Reapplies the remembered choice to the new children; an id not in the new list leaves
        // all tabs unselected but stays remembered.
        selectedId?.let { setTabSelected(it) }
    }

    fun setTabSelected(id: String) {
        selectedId = id
        tabs.forEachIndexed { i, tab -> (getChildAt(i) as? UCTextView)?.showSelected(tab.id == id) }
    }

    fun getTabSelected(): String? = selectedId

    fun setOnTabClickListener(listener: (SearchV2Tab) -> Unit) {
        this.listener = listener
    }
}

/** More than three tabs: a scrolling row; a tab click selects it and tells the callbacks. */
class SearchV2TabsAdapter(private val tabs: List<SearchV2Tab>, private val callbacks: SearchTabCallbacks?) :
    RecyclerView.Adapter<SearchV2TabsAdapter.TabHolder>() {

    /**
     * NO_POSITION (-1) leaves every tab plain until one is chosen.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class TabHolder(val view: UCTextView) : RecyclerView.ViewHolder(view)

    /**
     * tabs[0] only gives the new holder a view to start from; onBindViewHolder sets the real
     * title. With no tabs the count is zero, so this is never called.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabHolder(tabView(parent.context, tabs[0]))

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        holder.view.text = tab.title
        holder.view.showSelected(position == selectedPosition)
        holder.view.setOnClickListener {
            setSelectedTab(tab.id)
            callbacks?.onTabSelected(tab.id)
            callbacks?.onTabClicked(tab.title, tab.trackingData)
        }
    }

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Rebinding just the old and new rows moves the highlight, e.g. going from 1 to 3 rebinds
        // rows 1 and 3.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    fun setSelectedTab(id: String) {
        val index = tabs.indexOfFirst { it.id == id }
        // An unknown id (index -1) or the tab already chosen changes nothing.
        if (index >= 0 && index != selectedPosition) setSelectedPosition(index)
    }

    fun getSelectedPosition() = selectedPosition

    fun getSelectedTabId(): String? = tabs.getOrNull(selectedPosition)?.id
}
