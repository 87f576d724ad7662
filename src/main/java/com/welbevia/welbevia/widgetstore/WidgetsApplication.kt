/*
 * Stores the application instance in a static context during onCreate; reading it before then
 * throws UninitializedPropertyAccessException.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import androidx.annotation.Keep
import androidx.multidex.MultiDexApplication

@Keep
open class WidgetsApplication : MultiDexApplication() {
    companion object {
        @JvmStatic
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
