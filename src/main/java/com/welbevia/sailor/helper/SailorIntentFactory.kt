/*
 * Supplies the root intent for SailorHelper's new-task navigation mode.
 */
package com.welbevia.sailor.helper

import android.content.Context
import android.content.Intent

interface SailorIntentFactory {
    fun createIntent(context: Context): Intent
}
