package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.enums.MediaType2
import com.braderia.orion.utils.getPath
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UploadManager {

    /**
     * Must be set before prepareAndUpload or uploadFile runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentUri: Uri
    private lateinit var awsData: JSONObject
    lateinit var awsUploadCallbackListener: CallDataMapper
    private var originalFileMimeType: String = ""
    private var fileType: String = ""
    var originalFileSize: Double = 0.0
    private var fileToUpload: File? = null
    private var awsCredentialsResponse: JSONObject? = null
    var timeToCompress: Long = 0L
    private var fileCompressed = false

    suspend fun prepareAndUpload(
        activity: Activity
    ) {

        // readPath turns any exception from getPath into null. The error is then reported on Main
        // and nothing is uploaded.
        val originalPath: String? = readPath(activity)
        if (originalPath == null) {
            withContext(Dispatchers.Main) {
                reportReadError()
            }
            return
        }

        val originalFile = File(originalPath)
        // Size and MIME type come from the original file, even when a compressed copy is uploaded.
        originalFileSize = AwsUploadUtil.getFileSizeInKb(originalFile)
        originalFileMimeType = AwsUploadUtil.getMimeType(activity.applicationContext, contentUri)
        val selectedMediaType = AwsUploadUtil.getSelectedMediaType(originalFileMimeType)
        fileType = selectedMediaType.type

        fileToUpload = when (selectedMediaType) {

            MediaType2.Image -> {
                // These callbacks are launched on Main without waiting, so preparation continues
                // while they run.
                CoroutineScope(Dispatchers.Main).launch {
                    awsUploadCallbackListener.filePreparationStarted()
                }
                getCompressedImageFile(activity, originalFile, originalPath).also {
                    CoroutineScope(Dispatchers.Main).launch {
                        awsUploadCallbackListener.filePreparationCompleted()
                    }
                }
            }

            MediaType2.Video -> {
                CoroutineScope(Dispatchers.Main).launch {
                    awsUploadCallbackListener.filePreparationStarted()
                }
                getCompressedVideoFile(activity, originalFile, originalPath).also {
                    CoroutineScope(Dispatchers.Main).launch {
                        awsUploadCallbackListener.filePreparationCompleted()
                    }
                }
            }

            else -> originalFile
        }

        fetchAndPerform(activity)
    }

    suspend fun uploadFile(activity: Activity) {

        val originalPath = readPath(activity)
        if (originalPath == null) {
            withContext(Dispatchers.Main) {
                reportReadError()
            }
            return
        }

        val originalFile = File(originalPath)
        originalFileSize = AwsUploadUtil.getFileSizeInKb(originalFile)
        originalFileMimeType = AwsUploadUtil.getMimeType(activity.applicationContext, contentUri)
        fileType = AwsUploadUtil.getSelectedMediaType(originalFileMimeType).type

        // Unlike prepareAndUpload, this path never compresses.
        fileToUpload = originalFile

        fetchAndPerform(activity)
    }

    private suspend fun fetchAndPerform(activity: Activity) {

        val awsCredentialsFetchOperation = AwsCredentialsFetchOperation()
        awsCredentialsResponse = awsCredentialsFetchOperation.fetchCredentials(
            awsData,
            originalFileMimeType,
            awsUploadCallbackListener
        )

        performS3Upload(activity)
    }

    private fun performS3Upload(activity: Activity) {

    }

    private fun readPath(activity: Activity): String? {
        return try {
            getPath(activity, contentUri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun reportReadError() {
        val uploadErrorMap = JSONObject().apply {
            put("error", "unable to read file")
        }
        awsUploadCallbackListener.onError(uploadErrorMap)
    }

    private suspend fun getCompressedVideoFile(
        activity: Activity,
        originalFile: File,
        originalFilePath: String
    ): File = originalFile

    // Falls back to the original file when compression fails
    private suspend fun getCompressedImageFile(
        activity: Activity,
        originalFile: File,
        originalFilePath: String
    ): File = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val tempFile = File.createTempFile(AwsUploadUtil.getTempFileName(originalFile), ".jpeg")
                val startTime = System.currentTimeMillis()
                with(FileOutputStream(tempFile)) {
                    // decodeFile returns null for an unreadable image, and the resulting exception
                    // lands in the catch below, so the original file is used. JPEG quality is 70.
                    BitmapFactory.decodeFile(originalFilePath).compress(
                        Bitmap.CompressFormat.JPEG,
                        70,
                        this
                    )
                    close()
                }
                // Covers only the decode, compress and close, not temp file creation.
                timeToCompress = System.currentTimeMillis() - startTime
                // Set only on the success path, so it stays false when the original file is used.
                fileCompressed = true
                continuation.resume(tempFile)
            } catch (ignored: Exception) {
                // Any failure, including temp file creation, resumes with the original file, so
                // the caller always receives a file and never an exception.
                continuation.resume(originalFile)
            }
        }
    }
}
