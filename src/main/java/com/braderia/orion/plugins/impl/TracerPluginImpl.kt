package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.TracerPlugin
import java.util.HashMap

/**
 * This is DummyTracerPlugin used for empty TracerPlugin module.
 */
object TracerPluginImpl : TracerPlugin() {
    override fun startPageTrace(page: String, requestAttributes: HashMap<Any, Any>?) {
        // Not implemented
    }

    override fun stopPageTrace(page: String) {
        // Not implemented
    }
}
