/*
 * Receives the chooser's callback after the user picks a share target. It looks up the picked
 * app's label and rebroadcasts that label, together with the source screen, under an action named
 * after the sharing activity.
 */
package com.braderia.communication.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class ApplicationSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val broadcastingActivity = intent.getStringExtra("broadcasting_activity")
        val sourceScreen = intent.getStringExtra("source_screen")
        val bundle = intent.extras
        if (bundle != null) {
            // Every extra is tried on its own. The chooser's chosen-component extra passes the
            // cast, while the string extras broadcasting_activity and source_screen fail it and
            // are dropped by the catch.
            for (key in bundle.keySet()) {
                try {
                    val name = bundle[key] as ComponentName
                    val packageManager = context.packageManager
                    val applicationInfo =
                        packageManager.getApplicationInfo(name.packageName, PackageManager.GET_META_DATA)
                    // The label is the user-visible app name, not the package name.
                    val appName = packageManager.getApplicationLabel(applicationInfo) as String

                    if (broadcastingActivity != null) {
                        // The action is the sharing activity's simple class name, as set by
                        // CodeUtil.shareBradeRia. Without it, nothing is broadcast.
                        val broadcastIntent = Intent(broadcastingActivity)
                        broadcastIntent.putExtra("appName", appName)
                        if (sourceScreen != null) {
                            broadcastIntent.putExtra("source_screen", sourceScreen)
                        }

                        context.sendBroadcast(broadcastIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
