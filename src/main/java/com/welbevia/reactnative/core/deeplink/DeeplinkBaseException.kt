/*
 * Base deeplink exception whose message combines the error type and the URL, with customMessage
 * wrapped as the cause.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri

abstract class DeeplinkBaseException(
    val deeplinkUrl: Uri?,
    val errorType: String?,
    val customMessage: String?
) : Exception("$errorType on deeplink $deeplinkUrl", Throwable(customMessage))
