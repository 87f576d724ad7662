/*
 * Exposes one JavaScript call that rejects when the current activity exists and is the root of its
 * task. It resolves "Done" in every other case, including when no activity is attached. The
 * constructor registers activity event listening before any call arrives.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class ModalManagerModule(reactContext : ReactApplicationContext) : BaseModule(reactContext) {

    init {
        addActivityEventsListener()
    }

    override fun getName() = "ModalManagerModule"

    override fun getTag() = "ModalManagerModule"

    @ReactMethod
    fun presentingOnRootPage(promise: Promise?) {
        val activity = currentActivity
        // With a null promise, neither branch settles anything.
        if (activity != null && activity.isTaskRoot) promise?.reject(Throwable("Invalid root controller"))
        else promise?.resolve("Done")
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Nothing needed
    }

    companion object : LazyHolder<ModalManagerModule, ReactApplicationContext>(::ModalManagerModule)
}
