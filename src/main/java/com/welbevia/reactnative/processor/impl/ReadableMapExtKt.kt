/*
 * Null-returning readers for ReadableMap. Each checks hasKey first and returns null for an absent
 * key, so the typed getter runs only when the key exists. A key that is present but holds a value
 * of another type still goes to that getter.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

fun ReadableMap.getArrayOrNull(key: String): ReadableArray? = if (hasKey(key)) getArray(key) else null

fun ReadableMap.getBooleanOrNull(key: String): Boolean? = if (hasKey(key)) getBoolean(key) else null

fun ReadableMap.getDoubleOrNull(key: String): Double? = if (hasKey(key)) getDouble(key) else null

fun ReadableMap.getIntOrNull(key: String): Int? = if (hasKey(key)) getInt(key) else null

fun ReadableMap.getMapOrNull(key: String): ReadableMap? = if (hasKey(key)) getMap(key) else null

fun ReadableMap.getStringOrNull(key: String): String? = if (hasKey(key)) getString(key) else null
