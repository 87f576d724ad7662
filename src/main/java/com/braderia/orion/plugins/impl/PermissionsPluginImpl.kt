/*
 * Connects permission requests, permission checks and the app-settings screen to Android for the
 * React Native layer. askPermissions goes through the hosting PermissionAwareActivity,
 * checkPermissions reduces a list to one status code, and getAndroidPermConstant maps a permission
 * name through PermissionType.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.modules.core.PermissionAwareActivity
import com.welbevia.plugins.type.PermissionsPlugin

object PermissionsPluginImpl: PermissionsPlugin() {
	/**
	 * The activity must implement PermissionAwareActivity or the cast throws; results are matched
	 * by request code 6439.
	 */
	override fun askPermissions(
		activity: Activity,
		list: MutableList<String>?,
		callback: (Int) -> Unit
	) {
		(activity as PermissionAwareActivity).requestPermissions(
			list?.toTypedArray(),
			6439
		) { requestCode, permissions, grantResults ->
			if (requestCode == 6439) {
				if (grantResults != null && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//first permission granted
					callback.invoke(1)
				} else {
					callback.invoke(1)
				}
			}
			// Returning true tells React Native that this listener may be removed once it has
			// handled a result.
			true
		}
	}

	override fun checkPermissions(
		activity: Activity,
		list: MutableList<String>?,
		callback: (Int) -> Unit
	) {

		// Yields 1 when every listed permission is granted, which includes a null or empty list.
		// Otherwise it yields 0 if any permission should show a rationale, else -1.
		var isGranted = true
		var shouldShowRationaleForPermissions = false

		list?.forEach {
			if (it != null && ContextCompat.checkSelfPermission(
					activity.baseContext,
					it
				) != PackageManager.PERMISSION_GRANTED
			) {
				isGranted = false
			}
		}

		if (list != null) {
			for (permission in list) {
				if (permission != null) {
					shouldShowRationaleForPermissions =
						ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
				}
				if (shouldShowRationaleForPermissions) {
					// Stops at the first permission that wants a rationale, so a later false
					// cannot overwrite it.
					break
				}
			}
		}

		if (isGranted) {
			callback.invoke(1)
		} else if (shouldShowRationaleForPermissions) {
			callback.invoke(0)
		} else {
			callback.invoke(-1)
		}
	}

	override fun getAndroidPermConstant(permission: String?): List<String>? {
		return permission?.let { PermissionType.valueOf(it).id }
	}

	override fun openApplicationSettings(activity: Activity) {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		// A package URI for this app's own package name opens its details page in system settings.
		val uri: Uri = Uri.fromParts("package", activity.packageName, null)
		intent.data = uri
		activity.startActivity(intent)
	}


}
