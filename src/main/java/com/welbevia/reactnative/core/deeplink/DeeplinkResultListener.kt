/*
 * Callback pair reporting whether a deeplink result succeeded or failed.
 */
package com.welbevia.reactnative.core.deeplink

interface DeeplinkResultListener {
    fun onSuccess()
    fun onFailure()
}
