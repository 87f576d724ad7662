/*
 * Singleton that holds the application-creation, create, start and stop callbacks; every body is
 * empty, so calling any of them has no effect.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.app.Application

object AppLifecycleHooks {

     fun onApplicationCreated(application: Application) {

     }

    fun onCreate() {
    }

    fun onStart() {
    }

    fun stop() {
    }
}
