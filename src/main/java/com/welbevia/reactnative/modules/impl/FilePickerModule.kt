/*
 * Lets JS pick a file through FilePickerPlugin and crop an image with UCrop, and returns the
 * resulting URI through a promise. Both operations store their promise in one shared field. The
 * picker settles its promise from its callback. The crop settles later in handleResult, which is
 * reached through the activity listener registered at construction. A new call made before an
 * earlier one settles replaces the stored promise.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.StringListConverter
import com.welbevia.plugins.type.FilePickerPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.modules.impl.uCrop.ucrop.UCrop
import com.welbevia.reactnative.utils.LazyHolder
import java.io.File

class FilePickerModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    init {
        // Registered at construction so that crop results reach handleResult.
        addActivityEventsListener()
    }

    lateinit var filePickerPlugin: FilePickerPlugin
    lateinit var image_uri: String
    /**
     * Shared by both operations, so only the most recent call's promise can be settled from
     * handleResult.
     */
    var promise: Promise? = null

    override fun getName(): String = "FilePickerModule"

    override fun getTag(): String = "FilePickerModule"

    @ReactMethod
    fun openFilePicker(
        fileTypes: ArrayList<MediaType2>,
        promise: Promise,
    ) {
        this.promise = promise
        proceedSyncContext {
            activity = it
            filePickerPlugin.openFilePicker(
                fileTypes,
                false,
                null,
                it,
                object : StringListConverter {
                    override fun error(errorCode: String?) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(response: List<String?>?) {
                        // Null entries are dropped and only the first URI is resolved; an empty
                        // list makes uris[0] throw IndexOutOfBoundsException.
                        val uris = response.orEmpty().filterNotNull()
                        promise.resolve(uris[0])
                    }
                },
            )
        }
    }

    var activity: Activity? = null

    override fun providePlugin(plugin: BasePlugin?) {
        filePickerPlugin = plugin as FilePickerPlugin
    }

    @ReactMethod
    fun editMedia(
        inputUri: String,
        promise: Promise,
    ) {
        this.promise = promise
        // The !! throws when no activity is current, before proceedSyncContext is reached.
        val currentActivity: Context = currentActivity!!
        // The file name is fixed, so each crop writes to the same cache file as the previous one.
        val destinationUri = Uri.fromFile(File(currentActivity.cacheDir, "croppedImage.png"))
        proceedSyncContext {
            activity = it
            UCrop
                .of(Uri.parse(inputUri), destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(2000, 2000)
                .start(it)
        }
    }

    override fun handleResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.handleResult(activity, requestCode, resultCode, data)
        // Only 89 with RESULT_OK and data resolves, and only the crop's error result (96) rejects;
        // any other combination leaves the promise unsettled.
        if (requestCode == 89 && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the cropped file's URI from the result intent.
            val resultUri = UCrop.getOutput(data)
            promise?.resolve(resultUri.toString())
        } else if (resultCode == 96) {
            promise?.reject(Throwable("Crop Not successful"))
        }
    }

    companion object : LazyHolder<FilePickerModule, ReactApplicationContext>(::FilePickerModule)
}
