/*
 * Defines an abstract file-picking contract with three openFilePicker overloads for opening a
 * picker. onFilePicked receives the requestCode, resultCode and Intent of an Activity result.
 */
package com.welbevia.plugins.type

import android.app.Activity
import android.content.Intent
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.SourceSelectionListener
import com.welbevia.plugins.enums.StringListConverter

abstract class FilePickerPlugin : BasePlugin() {
    /**
     * The defaults declared here, a single pick from CaptureSource.Device, apply to every
     * override, and Kotlin forbids overrides from redeclaring them.
     */
    abstract fun openFilePicker(
        fileTypes: ArrayList<MediaType2>, allowMultiple: Boolean? = false,
        source: CaptureSource? = CaptureSource.Device,
        activity: Activity,
        iPluginCapabilityListener: StringListConverter
    )
    /**
     * This overload has an empty body, so it stays a no-op in any subclass that doesn't override
     * it.
     */
    open fun openFilePicker(
        fileType: MediaType2, fileSource: CaptureSource?, allowMultiple: Boolean?, activity: Activity,
        iPluginCapabilityListener: StringListConverter
    ) {
    }
    /**
     * It matches the first overload and adds a nullable SourceSelectionListener.
     */
    abstract fun openFilePicker(
        fileTypes: ArrayList<MediaType2>,
        allowMultiple: Boolean? = false,
        source: CaptureSource? = CaptureSource.Device,
        activity: Activity, iPluginCapabilityListener: StringListConverter, iFileSourceTypeListener: SourceSelectionListener?
    )
    abstract fun onFilePicked(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
