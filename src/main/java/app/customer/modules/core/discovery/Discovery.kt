/*
 * Discovery pages report their analytics and forward user actions through this file.
 * DefaultDiscoveryItemFactory builds the shared click handler around a TrackingConfig that reads
 * its block-tracking values from the page's DiscoveryAnalyticsListener. It forwards tab selections
 * to an optional TabSelectionListener and "clear recent searches" to an optional
 * RecentSearchListener. It logs tab-title clicks itself under the page's name.
 */
package app.customer.modules.core.discovery

import androidx.fragment.app.FragmentActivity
import app.customer.analytics.events.AnalyticsProps
import app.customer.analytics.events.EventLogger
import app.customer.modules.core.search.RecentSearchListener
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.core.listeners.SearchTabCallbacks
import com.welbevia.welbevia.ucshared.extras.TrackingData

/** What a discovery page reports its block views and clicks under. */
interface DiscoveryAnalyticsListener {
    /**
     * Sent as the event page of tab clicks and as the source screen name of block events.
     */
    fun pageName(): String
    fun viewedTrigger(): AnalyticsTrigger
    fun clickedTrigger(): AnalyticsTrigger
    /**
     * Used as the block events' screen version through TrackingConfig.
     */
    fun pageSubCategory(): String
}

/**
 * Receives the id of the tab the user picked, as DefaultDiscoveryItemFactory forwards it.
 */
interface TabSelectionListener {
    fun onTabClicked(id: String)
}

/**
 * What the rows of a discovery list call: the item clicks (the app's DiscoveryItemsClickHandlerImpl),
 * the tab bar's callbacks and the recent searches row's "clear".
 */
abstract class DiscoveryItemFactory(val clickHandler: DiscoveryItemsClickHandlerImpl) :
    HomeScreenItemListener by clickHandler, SearchTabCallbacks, RecentSearchListener

/**
 * Both listeners are optional; when either is null, the matching action is dropped without error.
 * The activity is passed to the click handler twice, as both of its first two arguments.
 */
class DefaultDiscoveryItemFactory(
    activity: FragmentActivity,
    private val analyticsListener: DiscoveryAnalyticsListener,
    private val recentSearchListener: RecentSearchListener? = null,
    private val tabSelectionListener: TabSelectionListener? = null
) : DiscoveryItemFactory(DiscoveryItemsClickHandlerImpl(activity, activity, TrackingConfig(analyticsListener))) {

    /**
     * This path only forwards; the analytics event for a tab comes from onTabClicked below.
     */
    override fun onTabSelected(id: String) {
        tabSelectionListener?.onTabClicked(id)
    }

    /**
     * trackingData is not used; the event carries only the page name and the tab title as its
     * value.
     */
    override fun onTabClicked(title: String, trackingData: TrackingData?) {
        EventLogger.log(AnalyticsTrigger.DiscoveryTabClicked,
            AnalyticsProps.create().putPage(analyticsListener.pageName()).putEventValue(title))
    }

    override fun onClearRecentSearchesClicked() {
        recentSearchListener?.onClearRecentSearchesClicked()
    }

    /**
     * Each getter asks the listener again on every read, so a page whose answers change is
     * reported with its current values rather than those at construction.
     */
    private class TrackingConfig(val listener: DiscoveryAnalyticsListener) : HomeScreenTrackingConfig {
        override val screenVersion: String get() = listener.pageSubCategory()
        override val blockViewTrigger: AnalyticsTrigger get() = listener.viewedTrigger()
        override val blockClickTrigger: AnalyticsTrigger get() = listener.clickedTrigger()
        override val sourceScreenName: String get() = listener.pageName()
    }
}
