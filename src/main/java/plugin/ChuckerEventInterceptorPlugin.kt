/*
 * Provides a singleton EventChuckerInterceptorPlugin that adds nothing to the base behaviour.
 */
package plugin

import com.welbevia.plugins.type.EventChuckerInterceptorPlugin

object ChuckerEventInterceptorPlugin : EventChuckerInterceptorPlugin()
