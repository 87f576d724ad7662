package com.welbevia.analytics_client.ucanalytics

internal object ScreenTracker {
    @get:JvmName("currentScreenValue")
    @set:JvmName("currentScreenValue")
    var currentScreen: AnalyticsContext = AnalyticsContext.HOMESCREEN

    /** Callers read and set the screen through these as well as through the property. */
    @JvmStatic
    fun getCurrentScreen(): AnalyticsContext = currentScreen

    @JvmStatic
    fun setCurrentScreen(screen: AnalyticsContext) {
        currentScreen = screen
    }
}
