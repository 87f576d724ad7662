/*
 * Declares an abstract plugin that reads and writes boolean, double, int and string values by
 * name, and removes them. Each getter takes a default value.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class PreferencePlugin : BasePlugin() {
    abstract fun getBoolean(name: String, defaultValue: Boolean): Boolean
    abstract fun getDouble(name: String, defaultValue: Double): Double
    abstract fun getInt(name: String, defaultValue: Int): Int
    abstract fun getString(key: String, defaultValue: String): String
    /**
     * Delegates straight to getString with the same key and default, so it returns exactly what
     * the subclass's getString returns.
     */
    fun getString2(key: String, defaultValue: String): String = getString(key, defaultValue)
    abstract fun remove(name: String)
    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putDouble(key: String, value: Double)
    abstract fun putInt(key: String, value: Int)
    abstract fun putString(key: String, value: String)
}
