package app.core.analytics.tracking

import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

/** The app's tracker: every event goes to the analytics facade. */
object Analytics : AnalyticsTracker {
    override fun track(trigger: AnalyticsTrigger, props: com.welbevia.analytics_client.ucanalytics.AnalyticsProps) {
        AnalyticsFacade.dispatch(trigger, props)
    }

    /** As track (the payment options screen's name). */
    fun trackEvent(trigger: AnalyticsTrigger, props: com.welbevia.analytics_client.ucanalytics.AnalyticsProps) = track(trigger, props)
}
