/*
 * Stores strings by key, and getString returns a non-null String.
 */
package com.welbevia.welbevia.ucshared.utils

interface PreferenceStore {
    fun setString(key: String, value: String)
    fun getString(key: String): String
}
