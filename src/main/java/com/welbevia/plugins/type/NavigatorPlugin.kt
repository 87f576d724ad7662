/*
 * Defines an abstract navigation contract covering web views, dialogs, screens, back navigation
 * and app exit. openScreen reports through a HashMap-typed callback, and handleResult and
 * openProject are open no-ops that subclasses may override.
 */
package com.welbevia.plugins.type

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.DialogPluginData
import com.welbevia.plugins.data.impl.OpenWebViewData
import com.welbevia.plugins.data.impl.ScreenPluginData
import org.json.JSONException

abstract class NavigatorPlugin : BasePlugin() {
    abstract fun getNavigationConfig(): String
    abstract fun openWebView(openWebViewData: OpenWebViewData, context: Context)
    abstract fun closeApp()
    /**
     * The Activity is nullable, so implementations must tolerate a null host.
     */
    abstract fun dismissNativeLoader(activity: Activity?)
    abstract fun navigateBack(routeName: String)
    abstract fun navigateBackWithResult(routeName: String)
    abstract fun openDialog(activity: Activity, data: DialogPluginData)
    /**
     * Declared so that Java callers of openScreen must handle JSONException as a checked
     * exception.
     */
    @Throws(JSONException::class)
    abstract fun openScreen(screenName: String?, activity: FragmentActivity, data: ScreenPluginData, iPluginCapabilityListener: PluginCallback<HashMap<Any, Any>, Any>)
    /**
     * Its body is empty, so Activity results are ignored unless a subclass overrides it.
     */
    open fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun openProject(context: Context) {}
}
