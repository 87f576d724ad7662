/*
 * Session recorder in which every method, including start, stop, pause and resume, is empty, so
 * calls in any order have no effect.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.SessionRecorderPlugin
import org.json.JSONObject

object NoOpSessionRecorderPlugin: SessionRecorderPlugin() {

    override fun setScreenName(screenName: String) {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun setMode(mode: Int) {
    }

    override fun setClientData(clientName: String, data: JSONObject?) {
    }

    override fun start() {
    }

    override fun stop() {
    }

}
