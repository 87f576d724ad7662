/*
 * Provides the EventChuckerInterceptorPlugin as a single object that overrides no members.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.EventChuckerInterceptorPlugin

object EventChuckerInterceptorPluginImpl : EventChuckerInterceptorPlugin() {
}
