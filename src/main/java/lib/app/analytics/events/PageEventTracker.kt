package lib.app.analytics.events

import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.EventPages

/**
 * The page the user is on, and events named by their sent string: a name with no trigger is not sent (the triggers
 * list is the events the analytics backend knows). Each event carries the current page.
 */
object PageEventTracker {

    @JvmStatic
    var currentPage: EventPages? = null
        private set

    @JvmStatic
    fun setCurrentPage(page: EventPages) { currentPage = page }

    @JvmStatic
    fun logEvent(eventName: String, props: AnalyticsProps) {
        val trigger = AnalyticsTrigger.getItem(eventName) ?: return
        currentPage?.let { props.setEventPage(it.value) }
        AnalyticsFacade.trackEvent(trigger, props)
    }
}
