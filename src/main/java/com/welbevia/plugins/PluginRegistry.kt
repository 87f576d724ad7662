package com.welbevia.plugins

/**
 * Plugins by their key; registering a key again replaces its plugin.
 */
class PluginRegistry {
    private val plugins = LinkedHashMap<PluginType2, BasePlugin>()

    fun register(pluginType: PluginType2, plugin: BasePlugin) {
        plugins[pluginType] = plugin
    }

    fun registerPlugin(pluginType: PluginType2, plugin: BasePlugin) = register(pluginType, plugin)

    fun addPlugin(pluginType: PluginType2, plugin: BasePlugin) = register(pluginType, plugin)

    /** Null when nothing is registered under the key, or the key is null. */
    fun getPlugin(pluginType: PluginType2?): BasePlugin? = plugins[pluginType]

    fun getPlugins(): Map<PluginType2, BasePlugin> = plugins

    fun getPluginTypes(): Set<PluginType2> = plugins.keys
}
