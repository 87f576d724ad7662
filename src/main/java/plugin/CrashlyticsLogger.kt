/*
 * Adapts the CrashlyticsPlugin contract to the imported CrashlyticsLogger functions. Custom keys
 * become log(tag, msg) calls, and exceptions are passed to logException unchanged.
 */
package plugin

import com.welbevia.plugins.type.CrashlyticsPlugin
import com.braderia.crashlytics.CrashlyticsLogger.log
import com.braderia.crashlytics.CrashlyticsLogger.logException

object CrashlyticsLogger : CrashlyticsPlugin() {
    override fun setCustomKey(tag: String, msg: String) {
        log(tag, msg)
    }

    override fun recordException(exception: Throwable) {
        logException(exception)
    }
}
