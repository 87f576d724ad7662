package com.welbevia.plugins

/**
 * Builds the PluginRegistry that each kind of module is handed.
 */
abstract class PluginRegistryAbstractObjectFactory {
    abstract fun createRegistry(pluginRegistryType: PluginType): PluginRegistry
}
