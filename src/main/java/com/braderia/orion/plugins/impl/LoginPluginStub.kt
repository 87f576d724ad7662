/*
 * Meets the LoginPlugin contract with no-op behaviour. The access token is an empty string, and
 * logout, session refresh, session check and user-id lookup do nothing and never invoke the
 * callbacks passed to them.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.LoginPlugin

object LoginPluginStub : LoginPlugin() {
    override fun getAccessToken(): String {
        return ""
    }

    override fun logout(activity: Activity) {

    }

    override fun refreshSession(
        activity: Activity,
        pluginCapabilityListener: PluginCallback<Boolean, Throwable>
    ) {
    }

    override fun fetchUserId(
        activity: Activity,
        pluginCapabilityListener: PluginCallback<String, Throwable>
    ) {

    }

    override fun checkSession(
        activity: Activity,
        pluginCapabilityListener: PluginCallback<Boolean, Throwable>
    ) {
    }

}
