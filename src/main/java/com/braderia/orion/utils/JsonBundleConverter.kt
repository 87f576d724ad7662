package com.braderia.orion.utils

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * Copies a JSON object into a Bundle, key by key: nested objects become Bundles, arrays become
 * arrays of Bundles or of their values' texts, and null values are kept as null strings.
 */
object JsonBundleConverter {
    fun toBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        json.keys().forEach { key ->
            when (val value = json.opt(key)) {
                is JSONObject -> bundle.putBundle(key, toBundle(value))
                is JSONArray -> putArray(bundle, key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
                JSONObject.NULL, null -> bundle.putString(key, null)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    private fun putArray(bundle: Bundle, key: String, array: JSONArray) {
        val items = (0 until array.length()).map { array.opt(it) }
        if (items.isNotEmpty() && items.all { it is JSONObject }) {
            bundle.putParcelableArray(key, items.map { toBundle(it as JSONObject) }.toTypedArray())
        } else {
            bundle.putStringArray(key, items.map { it?.toString() }.toTypedArray())
        }
    }
}

fun JSONObject.toBundle(): Bundle = JsonBundleConverter.toBundle(this)
