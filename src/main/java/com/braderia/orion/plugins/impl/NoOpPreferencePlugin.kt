/*
 * Preference store that keeps nothing. Writes and remove are discarded, and each getter ignores
 * its default and returns false, 0.0, 0 or an empty string.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.PreferencePlugin

object NoOpPreferencePlugin : PreferencePlugin() {
    /**
     * For example, getBoolean("x", true) still returns false.
     */
    override fun getBoolean(name: String, defaultValue: Boolean) = false

    override fun getDouble(name: String, defaultValue: Double) = 0.0

    override fun getInt(name: String, defaultValue: Int) = 0

    override fun getString(key: String, default: String) = ""

    override fun remove(name: String) {}

    override fun putBoolean(name: String, value: Boolean) {}

    override fun putDouble(name: String, value: Double) {}

    override fun putInt(name: String, value: Int) {}

    override fun putString(key: String, value: String) {}
}
