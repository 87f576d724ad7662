/*
 * Declares an abstract BasePlugin subtype with no members beyond BasePlugin's own.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class EventInterceptorPlugin : BasePlugin()
