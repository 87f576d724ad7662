package app.core.features.shared.config

import com.welbevia.welbevia.ucshared.UcSharedApplication

/** The app's own settings: its name as the launcher shows it. */
object AppConfig {
    val appName: String
        get() = UcSharedApplication.appContext.applicationInfo.loadLabel(UcSharedApplication.appContext.packageManager).toString()
}
