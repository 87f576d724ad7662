package com.braderia.orion.utils

import android.app.PendingIntent
import android.os.Build

/**
 * Flags of the call screens' pending intents: their extras are refreshed, and from Android M on
 * they are immutable, as Android S and later require.
 */
object PendingIntentFlags {
    val pendingIntentFlags: Int
        get() = getSDKVersion()

    fun getSDKVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
