/*
 * Abstracts starting activities for a result and showing dialog fragments, so SailorHelper can
 * delegate launching to it.
 */
package com.welbevia.sailor.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

interface SailorNavigator {
    fun startIntent(intent: Intent, requestCode: Int, bundle: Bundle, activity: Activity)
    fun showFragment(fragment: DialogFragment, tag: String?, activity: Activity)
}
