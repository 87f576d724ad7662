/*
 * Bridges JavaScript permission calls to a PermissionsPlugin that must be injected through
 * providePlugin before any bridge method runs, since the lateinit field otherwise throws
 * UninitializedPropertyAccessException. askPermission and checkPermission follow the same path:
 * PermissionDataProcessor parses the ReadableMap, the plugin maps the parsed name to Android
 * permission constants, and the plugin request then runs on an Activity supplied by
 * proceedSyncContext. The plugin's integer result reaches JavaScript through a small callback
 * object that resolves the promise. The companion LazyHolder builds instances from a
 * ReactApplicationContext.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.PermissionsPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.PermissionDataProcessor
import com.welbevia.reactnative.utils.LazyHolder

class PermissionsModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    /**
     * Assigned only in providePlugin; a null or differently typed plugin makes that cast throw.
     */
    lateinit var permissionsPlugin: PermissionsPlugin
    var processPromise: Promise? = null

    init {
        addActivityEventsListener()
    }

    companion object : LazyHolder<PermissionsModule, ReactApplicationContext>({ PermissionsModule(it) })

    @ReactMethod
    fun askPermission(data: ReadableMap, promise: Promise?) {
        val permission = PermissionDataProcessor().parsePermission(data).let {
            // The lookup returns a collection of constants or null; the collection becomes a
            // mutable list for the plugin request below.
            permissionsPlugin.getAndroidPermConstant(it.permission)
        }
        // No matching Android permission: report the request as resolved with status 1
        if (permission == null) {
            promise?.resolve(1)
            return
        }
        // The plugin call needs an Activity, so it runs inside proceedSyncContext; the callback
        // later resolves the promise with the plugin's status code.
        proceedSyncContext { activity ->
            permissionsPlugin.askPermissions(activity, permission.toMutableList(), AskPermissionResultCallback(promise))
        }
    }

    @ReactMethod
    fun checkPermission(data: ReadableMap, promise: Promise?) {
        val permission = PermissionDataProcessor().parsePermission(data).let {
            permissionsPlugin.getAndroidPermConstant(it.permission)
        }
        // No matching Android permission: report the check as resolved with status 1
        if (permission == null) {
            promise?.resolve(1)
            return
        }
        proceedSyncContext { activity ->
            permissionsPlugin.checkPermissions(activity, permission.toMutableList(), CheckPermissionResultCallback(promise))
        }
    }

    /**
     * React Native exposes the module to JavaScript under this name.
     */
    override fun getName() = "PermissionsModule"
    override fun getTag() = "PermissionsModule"

    @ReactMethod
    fun openApplicationSettings(data: ReadableMap, promise: Promise?) {
        // Only opens the settings screen for the current activity; the promise is not touched
        // here.
        proceedSyncContext { activity ->
            permissionsPlugin.openApplicationSettings(activity)
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        permissionsPlugin = plugin as PermissionsPlugin
    }

    /**
     * A function-typed class so the plugin can invoke it with its Int result; a null promise means
     * the result is dropped.
     */
    private class CheckPermissionResultCallback(private val promise: Promise?) : (Int) -> Unit {
        override fun invoke(result: Int) {
            promise?.resolve(result)
        }
    }

    /**
     * Same forwarding as the check callback, kept as a separate type for ask requests.
     */
    private class AskPermissionResultCallback(private val promise: Promise?) : (Int) -> Unit {
        override fun invoke(result: Int) {
            promise?.resolve(result)
        }
    }
}
