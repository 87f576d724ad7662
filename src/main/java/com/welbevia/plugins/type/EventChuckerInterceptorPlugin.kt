/*
 * Declares a BasePlugin subtype with no members of its own.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class EventChuckerInterceptorPlugin : BasePlugin()
