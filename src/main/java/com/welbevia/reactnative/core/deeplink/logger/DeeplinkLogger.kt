/*
 * Contract for chained deeplink loggers that record info and error events about a deeplink URL.
 */
package com.welbevia.reactnative.core.deeplink.logger

import android.net.Uri

interface DeeplinkLogger {

    /**
     * Log info.
     */
    fun logInfo(deeplinkUrl: Uri?, errorType: String?, message: String?)

    /**
     * Log error.
     */
    fun logError(deeplinkUrl: Uri?, errorType: String?, message: String?)

}
