/*
 * Holds a PluginRegistry and hands out its logger plugin; setPluginRegistry must run before
 * getLoggerPlugin, because the registry is lateinit.
 */
package com.braderia.communication

import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.LoggerPlugin

class Communicator {
    private lateinit var pluginRegistry: PluginRegistry

    fun setPluginRegistry(pluginRegistry: PluginRegistry) {
        this@Communicator.pluginRegistry = pluginRegistry
    }

    fun getLoggerPlugin(): LoggerPlugin {
        return pluginRegistry.getPlugin(PluginType2.LOGGER) as LoggerPlugin
    }
}
