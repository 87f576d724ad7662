/*
 * Callbacks that signal when deeplink handling starts and when it completes.
 */
package com.welbevia.reactnative.core.deeplink

interface DeeplinkCompletionListener {
    fun onStart()

    fun onComplete()
}
