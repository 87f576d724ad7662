/*
 * Plugin contract to start, stop, pause and resume a session recording, and to tag it with a
 * screen name, a mode and per-client JSON data.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import org.json.JSONObject

abstract class SessionRecorderPlugin : BasePlugin() {
    abstract fun start()
    abstract fun stop()
    abstract fun pause()
    abstract fun resume()
    abstract fun setScreenName(screenName: String)
    abstract fun setMode(mode: Int)
    abstract fun setClientData(clientName: String, data: JSONObject?)
}
