/*
 * Defines an abstract contract that processes untyped data under an operation id.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import org.json.JSONException

abstract class ChunkManagerPlugin : BasePlugin() {
    /**
     * Declared so that Java callers must handle JSONException as a checked exception.
     */
    @Throws(JSONException::class)
    abstract fun processChunk(operationId: String, data: Any, callback: PluginCallback<String, String>)
}
