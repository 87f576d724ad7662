/*
 * Resolves colour resource ids to colour ints through the application context held by
 * UcSharedApplication, so callers need no Context; one eagerly built instance serves every caller.
 */
package com.welbevia.welbevia.ucshared.theme

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.ucshared.UcSharedApplication

/** The app's colours by resource. */
class GioPalette private constructor() {
    fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(UcSharedApplication.appContext, color)

    companion object {
        private val instance = GioPalette()

        @JvmStatic
        fun getInstance() = instance
    }
}
