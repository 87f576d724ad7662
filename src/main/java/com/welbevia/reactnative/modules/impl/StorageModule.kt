/*
 * Exposes string key-value storage and image caching to the React Native layer. The three key
 * methods call preferencePlugin inside a try block and settle their promise on either outcome.
 * cacheImage hands a download to proceedSyncContext, using the plugin that providePlugin stores.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class StorageModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<StorageModule, ReactApplicationContext>(::StorageModule) {
        const val TAG = "StorageModule"
    }

    /**
     * Set only by providePlugin; reading it earlier throws, so providePlugin must run before
     * cacheImage.
     */
    lateinit var downloadPlugin: DownloadPlugin

    override fun getName(): String = TAG

    override fun getTag(): String = TAG

    @ReactMethod
    fun setValueForKey(key: String, value: String, promise: Promise) {
        // Any exception from the plugin becomes a rejection, so the JS caller gets either null or
        // the error.
        try {
            preferencePlugin.putString(key, value)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun getValueForKey(key: String, promise: Promise) {
        try {
            promise.resolve(preferencePlugin.getString2(key, ""))
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun removeKey(key: String, promise: Promise) {
        try {
            preferencePlugin.remove(key)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun cacheImage(url: String?) {
        proceedSyncContext {
            downloadPlugin.download(url, "image-jpeg")
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        downloadPlugin = plugin as DownloadPlugin
    }
}
