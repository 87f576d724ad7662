/*
 * On every scroll, shows the activity's sticky tab container only while the first fully visible
 * item lies below the SearchTabs header position. It hides the container otherwise, or when there
 * is no header. It then walks the fully visible items, and for each one whose id differs from the
 * selected tab, it selects that tab and logs a scroll-driven tab event.
 */
package com.welbevia.welbevia.core.search_v2

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customer.analytics.events.AnalyticsProps
import app.customer.analytics.events.EventLogger
import com.welbevia.welbevia.core.R
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages

class StickyHeaderScrollListener(
    private val view: RecyclerView,
    private val activity: SearchV2Activity
) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val headerPosition = activity.findRecentHeaderPosition()
        if (headerPosition != -1) {
            // Example: with the header at position 3, a first fully visible item at 4 shows the
            // container, while 3 or less hides it.
            if ((view.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() > headerPosition) {
                activity.findViewById<FrameLayout>(R.id.sticky_container).visibility = View.VISIBLE
            } else {
                activity.findViewById<FrameLayout>(R.id.sticky_container).visibility = View.GONE
            }
        } else {
            activity.findViewById<FrameLayout>(R.id.sticky_container).visibility = View.GONE
        }
        val firstPosition = (view.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        val lastPosition = (view.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        val list = activity.searchItems
        // Both ends must be above 0 and inside searchItems. That excludes position 0 and the -1
        // returned when no item is fully visible, so tab syncing is skipped in those cases.
        if (firstPosition > 0 && firstPosition < list.size && lastPosition > 0 && lastPosition < list.size) {
            // subList's end is exclusive, hence the +1: first 2 and last 4 visit items 2, 3 and 4.
            list.subList(firstPosition, lastPosition + 1).forEach {
                // Items without an id are skipped.
                val id = it.id ?: return@forEach
                if (activity.tabsManager?.getSelectedTabId() != id) {
                    activity.tabsManager?.selectTab(id)
                    EventLogger.log(
                        AnalyticsTriggers.DiscoveryTabClicked,
                        AnalyticsProps.create()
                            .putTabId(id)
                            .putAction(SCROLL)
                            .putPage(EventPages.SEARCH.value)
                    )
                }
            }
        }
    }
}
private const val SCROLL = "scroll"
