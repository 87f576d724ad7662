/*
 * Provides the EventInterceptorPlugin as a single object that overrides no members.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.EventInterceptorPlugin

object EventInterceptorPluginImpl : EventInterceptorPlugin() {
}
