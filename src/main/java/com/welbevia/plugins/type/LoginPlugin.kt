/*
 * Defines an abstract session contract: getAccessToken returns synchronously, while session
 * checks, refresh and user id lookup answer through PluginCallbacks that carry a Throwable on
 * failure.
 */
package com.welbevia.plugins.type

import android.app.Activity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback

abstract class LoginPlugin : BasePlugin() {
    abstract fun getAccessToken(): String
    abstract fun logout(activity: Activity)
    abstract fun checkSession(baseActivity: Activity, iPluginCapabilityListener: PluginCallback<Boolean, Throwable>)
    abstract fun refreshSession(activity: Activity, iPluginCapabilityListener: PluginCallback<Boolean, Throwable>)
    abstract fun fetchUserId(activity: Activity, mLoginListener: PluginCallback<String, Throwable>)
}
