/*
 * Loads a code chunk for a route when JavaScript asks, by handing the route and the application
 * context to a ChunkManagerPlugin that answers through a callback. The plugin has to arrive
 * through providePlugin before loadChunk is called, because the field is lateinit and reading it
 * unset throws. A successful load resolves with the plugin's string.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.ChunkManagerPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class ChunkManagerModule(reactContext: ReactApplicationContext) :
    BaseModule(reactContext) {
    lateinit var chunkManagerPlugin: ChunkManagerPlugin

    @ReactMethod
    fun loadChunk(route: String, promise: Promise) {
        chunkManagerPlugin.processChunk(route,reactApplicationContext,object : PluginCallback<String,String>{
            // A failed load resolves with null instead of rejecting
            override fun error(error: String) {
                promise.resolve(null)
            }

            override fun success(response: String) {
                promise.resolve(response)
            }

        })

    }
    override fun getTag(): String = "ChunkManagerModule"
    override fun getName(): String = "ChunkManagerModule"
    override fun providePlugin(plugin: BasePlugin?) {
        // The cast throws for a null argument or for any type that is not ChunkManagerPlugin.
        chunkManagerPlugin=plugin as ChunkManagerPlugin
    }

    companion object : LazyHolder<ChunkManagerModule, ReactApplicationContext>(
        ::ChunkManagerModule
    )
}
