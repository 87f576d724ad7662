package app.core.features.storage

import com.welbevia.welbevia.ucshared.utils.PrefsUtil

/** The app's stored preferences (PrefsUtil). */
object Preferences {
    fun getBoolean(key: String): Boolean = PrefsUtil.getBoolean(key)
}
