package app.customer.analytics.tracking.screen

import com.welbevia.analytics_client.ucanalytics.AnalyticsContext

/** Sets the analytics screen by its name; a name with no analytics context leaves it as it is. */
object ScreenTracker {
    fun setScreen(name: String) {
        AnalyticsContext.values().firstOrNull { it.value == name }
            ?.let { com.welbevia.analytics_client.ucanalytics.ScreenTracker.setCurrentScreen(it) }
    }
}
