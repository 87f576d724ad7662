package app.platform.client.base.logging

import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor

/** Logs a caught exception to the app's exception log. */
object ErrorLogger {
    @JvmStatic
    fun logException(e: Throwable) = UcSharedModuleInteractor.logException(e)
}
