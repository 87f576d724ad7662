package com.welbevia.analytics_client.ucanalytics

internal object ScreenTracker {
    @JvmStatic
    var currentScreen: AnalyticsContext = AnalyticsContext.HOMESCREEN
}
