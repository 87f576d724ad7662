/*
 * Routes crash-reporting plugin calls to CrashlyticsLogger: setCustomKey passes its tag and
 * message to log, and recordException passes the exception to logException.
 */
package com.braderia.orion.plugins.impl

import com.braderia.crashlytics.CrashlyticsLogger
import com.welbevia.plugins.type.CrashlyticsPlugin

object CrashlyticsPluginImpl : CrashlyticsPlugin() {
    override fun setCustomKey(tag: String, msg: String) {
        CrashlyticsLogger.log(tag, msg)
    }
    override fun recordException(exception: Throwable) {
        CrashlyticsLogger.logException(exception)
    }
}
