/*
 * Gives subclasses a Handler on the application's initializer-thread looper, created on first
 * access. Both postToInitializerThread overloads queue work there and return without waiting for
 * it to run.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.os.Handler
import com.welbevia.welbevia.core.UCApplication

open class BaseWrapper {

    // Handler bound to the application's initializer thread
    val handler: Handler by lazy { Handler(UCApplication.initializerThread.looper) }

    fun postToInitializerThread(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postToInitializerThread(runnable: () -> Unit) {
        handler.post(runnable)
    }
}
