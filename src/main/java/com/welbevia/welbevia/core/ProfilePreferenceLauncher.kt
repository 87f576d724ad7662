/*
 * Extension on any Context that opens ProfilePreferenceSelectionActivity, passing the type in the
 * "preferenceType" extra.
 */
package com.welbevia.welbevia.core

import android.content.Context
import android.content.Intent

fun Context.launchProfilePreferenceSelection(preferenceType: String) {

    val intent = Intent(this, ProfilePreferenceSelectionActivity::class.java)
    intent.putExtra("preferenceType", preferenceType)
    startActivity(intent)
}
