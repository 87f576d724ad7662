/*
 * Gives a UcReactActivity a second way to redraw its React root view on resume. Each resume
 * schedules a redraw after a delay and also adds a React instance listener that redraws once a
 * context arrives. A null context or any error during setup is logged through the logger plugin
 * instead of being thrown.
 */
package com.welbevia.reactnative.views

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactContext
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication

open class NotificationUcReactActivity : UcReactActivity() {

    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

    /**
     * Invalidates the React root view after a short delay and again once the React context is ready.
     */
    override fun onResume() {
        super.onResume()
        // Waits 1000 ms on the main looper; the !! throws if the root view is still null by then.
        Handler(Looper.getMainLooper()).postDelayed(
                { mReactRootView!!.invalidate() }, 1000)

        try {
            val reactNativeHost = UcReactApplication.getInstance().reactNativeHost
            // A new listener is added on each onResume call.
            reactNativeHost.reactInstanceManager.addReactInstanceEventListener { context: ReactContext? ->
                context?.let {
                    mReactRootView!!.invalidate()
                } ?: run {
                    // A null context is wrapped in an exception only so that it can be logged.
                    val exception = Exception("ExtendedUcReactActivity:onResume -> react context is null")
                    loggerPlugin.logException(exception)
                }
            }
        } catch (e: Exception) {
            loggerPlugin.logException(e)
        }
    }
}
