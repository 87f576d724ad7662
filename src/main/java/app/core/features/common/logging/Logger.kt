/*
 * Forwards error and debug logging, with the caller object, to UcSharedLogger.
 */
package app.core.features.common.logging

import com.welbevia.welbevia.ucshared.log.UcSharedLogger

object Logger {
    fun e(caller: Any, message: String?) = UcSharedLogger.logErrorFormat(caller, message)
    fun log(caller: Any, message: String) = UcSharedLogger.logDebug(caller, message)
}
