/*
 * A handler reports through this once its work succeeds or fails.
 */
package com.welbevia.reactnative.core.deeplink.processor

interface ProcessorCallback {
    fun onSuccess()
    fun onError(exception: Exception)
}
