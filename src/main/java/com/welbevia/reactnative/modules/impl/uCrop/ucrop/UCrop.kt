package com.welbevia.reactnative.modules.impl.uCrop.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Crop request for an image: FilePickerModule gives the source and destination, a square aspect
 * and a size cap, then starts it for the result code 89 its handleResult waits for. The crop
 * screen is the platform's crop activity; the cropped image is written to the destination.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var aspectX = 0f
    private var aspectY = 0f
    private var maxWidth = 0
    private var maxHeight = 0

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        aspectX = x
        aspectY = y
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        maxWidth = width
        maxHeight = height
    }

    fun getIntent(): Intent = Intent(CROP_ACTION)
        .setDataAndType(source, "image/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        .putExtra("crop", "true")
        .putExtra("aspectX", aspectX)
        .putExtra("aspectY", aspectY)
        .putExtra("outputX", maxWidth)
        .putExtra("outputY", maxHeight)
        .putExtra(MediaStore.EXTRA_OUTPUT, destination)

    fun start(activity: Activity) {
        activity.startActivityForResult(getIntent(), REQUEST_CROP)
    }

    companion object {
        const val REQUEST_CROP = 89
        const val RESULT_ERROR = 96
        private const val CROP_ACTION = "com.android.camera.action.CROP"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The cropped image's Uri: the destination the request named, else the result's data. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? =
            intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) ?: intent.data
    }
}
