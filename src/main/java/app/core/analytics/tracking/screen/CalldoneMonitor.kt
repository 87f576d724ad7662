package app.core.analytics.tracking.screen

/** Remembers the screen the user is on (the login screen sets "login"). */
object CalldoneMonitor {
    var currentScreen: String? = null
        private set

    fun setCurrentScreen(screen: String) {
        currentScreen = screen
    }
}
