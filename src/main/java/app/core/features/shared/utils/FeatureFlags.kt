package app.core.features.shared.utils

import app.core.features.storage.Preferences

/** A feature switch by key, as stored in the preferences; off when never set. */
object FeatureFlags {
    fun getBoolean(key: String): Boolean = Preferences.getBoolean(key)
}
