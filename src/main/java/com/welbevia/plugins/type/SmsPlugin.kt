/*
 * Abstract plugin for SMS listening that exposes its SmsListener and accepts a PluginCallback with
 * two String type arguments plus an integer timeout.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.utils.SmsListener

abstract class SmsPlugin : BasePlugin() {
    abstract fun startListening()
    abstract fun getListener(): SmsListener
    abstract fun setCallback(callback: PluginCallback<String, String>)
    abstract fun setTimeout(timeout: Int)
}
