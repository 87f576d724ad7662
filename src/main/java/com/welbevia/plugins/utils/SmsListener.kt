/*
 * Abstract SMS listening hooks for start, receive and stop, each given a Context.
 */
package com.welbevia.plugins.utils

import android.content.Context

abstract class SmsListener {
    abstract fun onStart(context: Context)
    abstract fun onReceive(context: Context)
    abstract fun onStop(context: Context)
}
