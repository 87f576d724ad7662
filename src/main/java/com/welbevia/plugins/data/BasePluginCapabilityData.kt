package com.welbevia.plugins.data

/**
 * Root of the data that plugin calls carry.
 */
abstract class BasePluginCapabilityData
