/*
 * Chooses how to show search tabs inside a FrameLayout and sends every selection call to whichever
 * view it built. Three or fewer tabs use a SearchV2TabsView; more use a horizontal RecyclerView
 * with a SearchV2TabsAdapter. The choice is fixed at construction. The init block builds and
 * attaches the view at once, and later selectTab, setTabs and getSelectedTabId calls dispatch on
 * that fixed type.
 */
package com.welbevia.welbevia.core.search_v2

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.listeners.SearchTabCallbacks
import com.braderia.uicomponents.utility.UiUtils
import com.welbevia.welbevia.ucshared.theme.GioPalette

class SearchV2TabsManager(val container: FrameLayout,
                          private var tabs: List<SearchV2Tab>,
                          val callbacks: SearchTabCallbacks?
) {

    enum class SearchV2TabViewType {
        LINEAR_LAYOUT
        ,
        RECYCLER_VIEW
    }

    var linearTabs :SearchV2TabsView?=null
    var recyclerView: RecyclerView? = null
    var recyclerAdapter : SearchV2TabsAdapter?=null
    val viewType : SearchV2TabViewType

    /**
     * Created on first recycler selection and reused, with its target reset on each selectTab.
     */
    val scroller by lazy { LinearSmoothScroller(container.context) }

    init {
        // For example, 3 tabs give LINEAR_LAYOUT and 4 give RECYCLER_VIEW; viewType is a val, so a
        // later setTabs with a different count keeps this layout.
        viewType = if (tabs.size <= 3)
            SearchV2TabViewType.LINEAR_LAYOUT
        else
            SearchV2TabViewType.RECYCLER_VIEW

        updateTabView()
    }

    /**
     * Returns null until the matching view or adapter exists.
     */
    fun getSelectedTabId(): String? {
        return when(viewType) {
            SearchV2TabViewType.LINEAR_LAYOUT -> linearTabs?.getTabSelected()
            SearchV2TabViewType.RECYCLER_VIEW -> recyclerAdapter?.getSelectedTabId()
        }
    }

    fun updateTabView() {
        when(viewType) {
            SearchV2TabViewType.LINEAR_LAYOUT -> {
                // The linear view is built once and then only re-attached; it must be assigned
                // before setTabs, which forwards through linearTabs. An empty tab list makes
                // tabs[0] throw.
                if (linearTabs == null) {
                    linearTabs = SearchV2TabsView(container.context)
                    setTabs(tabs)
                    selectTab(tabs[0].id)
                    linearTabs?.setOnTabClickListener {
                        callbacks?.onTabSelected(it.id)
                        callbacks?.onTabClicked(it.title, it.trackingData)
                    }
                }
                container.removeAllViews()
                container.addView(linearTabs)
            }
            SearchV2TabViewType.RECYCLER_VIEW -> {
                // A new RecyclerView is made on every call while the adapter below is kept, so the
                // adapter's selected position survives re-attachment.
                recyclerView = RecyclerView(container.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                    setBackgroundColor(GioPalette.getInstance().getColor(R.color.search_tabs_background))
                    layoutManager = LinearLayoutManager(container.context , LinearLayoutManager.HORIZONTAL , false)

                    val horizontalPadding = UiUtils.dpToPx(container.context, 8)
                    setPadding(horizontalPadding , 0 , horizontalPadding , 0)
                }
                if (recyclerAdapter == null) {
                    recyclerAdapter = SearchV2TabsAdapter(tabs, callbacks).apply { setSelectedPosition(0) }
                }
                recyclerView?.adapter = recyclerAdapter
                container.removeAllViews()
                container.addView(recyclerView)
            }
        }
    }

    fun selectTab(id : String) {
        when (viewType) {
            SearchV2TabViewType.LINEAR_LAYOUT -> linearTabs?.setTabSelected(id)
            SearchV2TabViewType.RECYCLER_VIEW -> {
                recyclerAdapter?.let {
                    it.setSelectedTab(id)
                    // Scrolls to the position the adapter resolved from the id, on the most
                    // recently built RecyclerView.
                    scroller.targetPosition = it.getSelectedPosition()
                    recyclerView?.layoutManager?.startSmoothScroll(scroller)
                }
            }
        }
    }

    /**
     * Stores the list for later updateTabView calls; the linear view receives it directly, while
     * the recycler path only asks the adapter to redraw.
     */
    fun setTabs(list: List<SearchV2Tab>) {
        tabs = list
        when(viewType) {
            SearchV2TabViewType.LINEAR_LAYOUT -> {
                linearTabs?.setTabs(list)
            }
            SearchV2TabViewType.RECYCLER_VIEW -> {
                recyclerAdapter?.notifyDataSetChanged()
            }
        }
    }


}
