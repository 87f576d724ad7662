package com.welbevia.plugins

/**
 * Root of every plugin type; a PluginRegistry holds plugins under their PluginType2 key.
 */
abstract class BasePlugin
