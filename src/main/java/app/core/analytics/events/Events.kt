package app.core.analytics.events

import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import app.customer.analytics.events.AnalyticsHandler

/** The login screens' analytics (written from their callers): the app's event props and handler. */
typealias AnalyticsProps = app.customer.analytics.events.AnalyticsProps

object AnalyticsHolder {
    fun track(trigger: AnalyticsTrigger, props: AnalyticsProps) = AnalyticsHandler.logEventWithProps(trigger, props)
}

/** The page the events that follow are sent from: the app's current screen. */
object PageEventTracker {
    fun setCurrentPage(page: AnalyticsContext) = ScreenTracker.setCurrentScreen(page)

    fun getCurrentPage(): AnalyticsContext = ScreenTracker.getCurrentScreen()
}
