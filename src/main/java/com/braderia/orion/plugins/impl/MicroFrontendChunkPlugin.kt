/*
 * Loads one fixed micro-frontend bundle from the app assets into the running React instance when
 * asked for the "nebula" route, and reports the outcome through the plugin callback. processChunk
 * checks the route first and only then probes the asset with assetExists.
 */
package com.braderia.orion.plugins.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.ChunkManagerPlugin
import org.json.JSONObject
import java.io.IOException

object MicroFrontendChunkPlugin : ChunkManagerPlugin() {


    override fun processChunk(route: String, context: Any, callback: PluginCallback<String, String>){
        val microFrontendName = "orion-mf-getting-started"
        val microFrontendBundleName = "micro_frontends/$microFrontendName/index.android.bundle"

        // The && short-circuits, so for any other route context is never cast and the caller gets
        // error with an empty message.
        return if(route == "nebula" && assetExists(microFrontendBundleName, context)){
            val reactContext = context as ReactApplicationContext
            reactContext.catalystInstance.loadScriptFromAssets(reactContext.assets, "assets://$microFrontendBundleName", true)

            // Success carries JSON such as
            // {"microFrontendName":"orion-mf-getting-started","content":""}.
            callback.success(JSONObject().apply {
                put("microFrontendName", microFrontendName)
                put("content", "")
            }.toString())
        } else {
            callback.error("")
        }

    }
    /**
     * Opens and at once closes the asset, so any IOException, including a missing file, yields
     * false. context must be a ReactApplicationContext or the cast throws.
     */
    private fun assetExists(fileName: String, context: Any): Boolean {
        val reactApplicationContext = context as ReactApplicationContext
        val assetManager = reactApplicationContext.assets
        return try {
            assetManager.open(fileName).close()
            true
        } catch (e: IOException) {
            false
        }
    }

}
