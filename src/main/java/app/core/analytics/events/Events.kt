package app.core.analytics.events

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.EventPages
import app.customer.analytics.events.AnalyticsHandler
import app.customer.analytics.events.EventPageHolder

/** The login screens' analytics (written from their callers): the app's event props and handler. */
typealias AnalyticsProps = app.customer.analytics.events.AnalyticsProps

object AnalyticsHolder {
    fun track(trigger: AnalyticsTrigger, props: AnalyticsProps) = AnalyticsHandler.logEventWithProps(trigger, props)
}

/** The page the events that follow are sent from. */
object PageEventTracker {
    fun setCurrentPage(page: EventPages) = EventPageHolder.setPage(page)

    fun getCurrentPage(): EventPages = EventPageHolder.page ?: EventPages.ONBOARDING
}
