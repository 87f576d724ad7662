/*
 * Relays an app choice as a new broadcast. Every extra of the incoming intent is read as a
 * ComponentName, and its package label is looked up through PackageManager. That label is re-sent
 * under "appName" to the action named by "broadcasting_activity", along with "source_screen" when
 * present. Extras that are not ComponentNames, such as those two String extras, fail the cast and
 * are caught and printed.
 */
package com.welbevia.welbevia.ucshared

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class ApplicationSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val broadcastingActivity = intent.getStringExtra("broadcasting_activity")
        val sourceScreen = intent.getStringExtra("source_screen")
        val extras = intent.extras
        val keys = extras!!.keySet()
        if (keys != null) {
            for (key in keys) {
                try {
                    val componentName = intent.extras?.get(key) as ComponentName
                    val pm = context.packageManager
                    // getApplicationLabel returns a CharSequence; a label that is not a plain
                    // String fails this cast and falls into the catch.
                    val packageLabel =
                        pm.getApplicationLabel(
                            pm.getApplicationInfo(
                                componentName.packageName,
                                PackageManager.GET_META_DATA
                            )
                        ) as String
                    // With no "broadcasting_activity" extra nothing is sent, though the label
                    // lookup still runs.
                    if (broadcastingActivity != null) {
                        val broadcastIntent = Intent(broadcastingActivity)
                        broadcastIntent.putExtra("appName", packageLabel)
                        if (sourceScreen != null) {
                            broadcastIntent.putExtra("source_screen", sourceScreen)
                        }
                        // One broadcast goes out for each extra that resolves to an installed
                        // package.
                        context.sendBroadcast(broadcastIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
