/*
 * Extension helpers that supply fallbacks for null values and return null for JSON keys that are
 * absent.
 */
package com.braderia.uicomponents.utility

import org.json.JSONObject

object NullableValues {
    fun Int?.intOrDefault(default: Int): Int = this ?: default

    fun Boolean?.booleanOrDefault(default: Boolean): Boolean = this ?: default

    fun JSONObject.optValue(name: String): Any? = if (has(name)) opt(name) else null
}
