/*
 * Callback contract through which an over-the-air update check reports success or failure.
 */
package com.welbevia.welbevia.core.appUpgrade

interface OTACallback {
    fun onSuccess()
    fun onFailure()
}
