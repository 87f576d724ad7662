/*
 * Copies the "preferenceType" intent extra onto the activity. If the extra or the extras bundle is
 * missing, the String cast throws.
 */
package com.welbevia.welbevia.core

import androidx.annotation.Keep

@Keep
class ProfilePreferenceSelectionActivityBinder
constructor(activity: ProfilePreferenceSelectionActivity) {
  init {
    activity.preferenceType = activity.intent.extras?.get("preferenceType") as String
  }
}
