/*
 * Implements PreferenceStore by passing both calls straight to PrefsUtil, the store LoginUtilImpl
 * also uses.
 */
package com.welbevia.welbevia.ucshared.utils

object SharedPreferenceStore : PreferenceStore {
    override fun setString(key: String, value: String) {
        PrefsUtil.putString(key, value)
    }

    override fun getString(key: String): String {
        return PrefsUtil.getString(key)
    }
}
