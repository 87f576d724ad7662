/*
 * Registers an EventInterceptorPlugin whose VALIDATE_INTERCEPTOR is one ValidateEventsInterceptor,
 * created together with the object.
 */
package plugin

import com.welbevia.plugins.type.EventInterceptorPlugin
import com.welbevia.welbevia.ucshared.models.validate_events.ValidateEventsInterceptor

object ValidateEventsInterceptorPlugin : EventInterceptorPlugin() {
    val VALIDATE_INTERCEPTOR = ValidateEventsInterceptor()
}
