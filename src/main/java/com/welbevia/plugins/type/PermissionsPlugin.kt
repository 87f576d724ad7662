/*
 * Defines an abstract permission contract: ask and check take a nullable permission list and
 * report an Int through a plain lambda, while getAndroidPermConstant maps one nullable name to a
 * nullable list.
 */
package com.welbevia.plugins.type

import android.app.Activity
import com.welbevia.plugins.BasePlugin

abstract class PermissionsPlugin : BasePlugin() {
    abstract fun askPermissions(
        activity: Activity,
        permissions: MutableList<String>?,
        permissionsCallback: (Int) -> Unit
    )
    abstract fun checkPermissions(
        activity: Activity,
        permissions: MutableList<String>?,
        checkPermissionsCallback: (Int) -> Unit
    )
    abstract fun openApplicationSettings(activity: Activity)
    abstract fun getAndroidPermConstant(permission: String?): List<String>?
}
