/*
 * Exposes two JavaScript calls that drive a LoginPlugin received through providePlugin.
 * onLoginClick runs the plugin's logout, and onLogoutClick runs checkSession, resolving the
 * promise with its Boolean or rejecting it with the Throwable. Both run inside proceedSyncContext,
 * which hands the plugin its argument. The companion is a LazyHolder given this class's
 * constructor reference.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.LoginPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class LoginModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    override fun getName() = "LoginModule"

    override fun getTag() = "LoginModule"

    /**
     * Lateinit: reading it before providePlugin has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginPlugin: LoginPlugin

    @ReactMethod
    fun onLoginClick() {
        proceedSyncContext {
            loginPlugin.logout(it)
        }
    }

    @ReactMethod
    fun onLogoutClick(promise: Promise) {
        proceedSyncContext {
            loginPlugin.checkSession(it, object : PluginCallback<Boolean, Throwable> {
                override fun success(value: Boolean) = resolveResult(value)

                override fun error(e: Throwable) = promise.reject(e)

                private fun resolveResult(value: Boolean) = promise.resolve(value)
            })
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Unchecked cast, so a null plugin or one of another type throws here.
        loginPlugin = plugin as LoginPlugin
    }

    companion object : LazyHolder<LoginModule, ReactApplicationContext>(::LoginModule)
}
