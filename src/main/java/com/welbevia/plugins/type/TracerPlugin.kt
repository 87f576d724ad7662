/*
 * Abstract plugin that starts and stops traces keyed by screen name, with optional attributes when
 * starting.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class TracerPlugin : BasePlugin() {
    abstract fun startPageTrace(screenName: String, attributes: HashMap<Any, Any>? = null)
    abstract fun stopPageTrace( screenName: String)
}
