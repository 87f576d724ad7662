/*
 * Builds views that are looked up by id on first access rather than at construction. The lookup
 * uses LazyThreadSafetyMode.NONE, so it should be read after the layout is set and only from one
 * thread.
 */
package com.welbevia.welbevia.ucshared.base

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

interface ViewFinder {
    object ViewFinderHelper{

        @JvmStatic
        fun <T : View?> lazyFindView(viewFinder: ViewFinder, activity: Activity, @IdRes id: Int): Lazy<T> {
            return lazyNone(viewFinder) { activity.findViewById<T>(id) as T }
        }

        @JvmStatic
        fun <T> lazyNone(viewFinder: ViewFinder, initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
    }
}
