/*
 * Bridges JavaScript requests for sharing content, sharing the app and clearing notifications to
 * the host activity. Each bridge method hands its work to proceedSyncContext and acts on the
 * activity that block receives. The call and openShareIntent methods convert the incoming map with
 * a processor and delegate to communicationPlugin. That plugin must be set through providePlugin
 * before either method runs.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.CommunicationPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.CallDataProcessor
import com.welbevia.reactnative.processor.impl.ShareAppDataProcessor
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.views.UcReactActivity
import kotlinx.coroutines.runBlocking

class CommunicationModule(reactContext: ReactApplicationContext) :
    BaseModule(reactContext) {
    /**
     * Set only by providePlugin; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicationPlugin: CommunicationPlugin

    override fun getName() = "CommunicationModule"

    override fun getTag() = name

    @ReactMethod fun call(data: ReadableMap, promise: Promise?) {
        val processor = CallDataProcessor()

        try {
            proceedSyncContext { activity ->
                communicationPlugin.shareContent(
                    processor.processData(data),
                    activity
                )
            }
        } catch (e: Exception) {
            // Rejects with any exception thrown while converting the data or sharing; with a null
            // promise the error is dropped.
            promise?.reject(e)
        }
    }

    @ReactMethod fun clearNotifications(data: ReadableMap) {
        JsonConverter.withJsonObject(data) {
            // requestId is read from the converted map and reaches the activity only when it is a
            // UcReactActivity; other activity types are ignored.
            val requestId = it.getString("requestId")
            proceedSyncContext { activity ->
                if (activity is UcReactActivity) {
                    activity.clearNotifications(requestId)
                }
            }
        }
    }

    @ReactMethod fun openShareIntent(data: ReadableMap, promise: Promise?) {
        val processor = ShareAppDataProcessor()

        try {
            proceedSyncContext { activity ->
                runBlocking {
                    communicationPlugin.shareApp(
                        processor.parseShareAppData(data),
                        activity
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            promise?.reject(e)
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Unchecked cast: a null plugin or one of another type throws here instead of being
        // stored.
        communicationPlugin = plugin as CommunicationPlugin
    }

    companion object: LazyHolder<CommunicationModule, ReactApplicationContext>(
        ::CommunicationModule
    )
}
