/*
 * Uploads a file named by a content URI to S3 after checking read-media permissions, optionally
 * compressing images and videos first, and reports progress and analytics to a callback listener.
 * uploadFileToS3 stores the listener, URI and config through initFields, checks permissions, then
 * calls prepareFile, which starts the compressed or plain path on an IO coroutine. Each path
 * resolves the file path, records size and MIME type, sets fileToUpload, fetches temporary
 * credentials, then performS3Upload hands the file to AwsUploadManager. Upload callbacks are
 * relayed on the Main dispatcher through notifier classes, and publishMetrics sends an
 * "aws_s3_upload" event built from the timing and size fields. All steps share mutable fields, so
 * initFields must run before anything else, and a second upload on the same instance overwrites
 * the first one's state.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.braderia.awsuploadmodule.AwsUploadManager
import com.braderia.awsuploadmodule.models.AwsCredentialsModel
import com.braderia.awsuploadmodule.models.AwsUploadRequestModel
import com.braderia.orion.utils.getPath
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.utils.PhotoPickerUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds per-upload state in fields rather than passing it between steps, so the order of calls
 * matters.
 */
class UploadManager {

    /**
     * Assigned only in initFields; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentUri: Uri
    lateinit var awsData: JSONObject
    lateinit var awsUploadCallbackListener: CallDataMapper
    /**
     * Drives both media type selection and the credential request; null until a preparation path
     * resolves it.
     */
    var originalFileMimeType: String? = null
    lateinit var fileType: String
    /**
     * Kilobytes, as returned by AwsUploadUtil.getFileSizeInKb.
     */
    var originalFileSize = 0L
    /**
     * Stays null until a preparation path assigns it; performS3Upload reports a read error instead
     * of uploading when it is still null.
     */
    var fileToUpload: File? = null
    /**
     * Must contain the credential, bucket, key, region, acl and s3Url strings read by
     * performS3Upload.
     */
    lateinit var awsCredentialsResponse: JSONObject
    /**
     * Set only when image compression succeeds; it stays 0 otherwise and is reported as such in
     * metrics.
     */
    var timeToCompress = 0L
    var fileCompressed = false
    private var uploadedFileSize = 0L
    private var timeToUpload = 0L
    /**
     * Stamped in prepareFile; metrics report totalTime as processCompletionTime minus this value.
     */
    private var processStartTime: Long = 0L
    private var processCompletionTime: Long = 0L
    /**
     * Written only on successful completion, so error metrics carry an empty s3Url.
     */
    private var fileS3Url = ""
    /**
     * Null until initFields runs; when null, prepareFile starts nothing.
     */
    private var compress: Boolean? = null

    /**
     * Resolved the first time publishMetrics runs, not when the manager is created.
     */
    private val analyticsPlugin by lazy {
        UcReactApplication.getInstance().analyticsPlugin
    }

    /**
     * Compressing path: images and videos are re-encoded before upload, other types are sent
     * unchanged.
     */
    suspend fun prepareAndUpload(
        activity: Activity
    ) {

        // A null path stops the flow before any credential request; the error is delivered on
        // Main.
        val originalPath: String? = readPath(activity)
        if (originalPath == null) {
            withContext(Dispatchers.Main) {
                reportReadError()
            }
            return
        }

        val originalFile = File(originalPath)
        originalFileSize = AwsUploadUtil.getFileSizeInKb(originalFile)
        originalFileMimeType = AwsUploadUtil.getMimeType(activity.applicationContext, contentUri)
        // The media type decides below whether a compressor runs and is also kept as the fileType
        // string reported in metrics and the completion response.
        val selectedMediaType = AwsUploadUtil.getSelectedMediaType(originalFileMimeType)
        fileType = selectedMediaType.type

        fileToUpload = when (selectedMediaType) {

            MediaType2.Image -> {
                // Launched without waiting, so the listener may hear "started" after compression
                // has already begun.
                CoroutineScope(Dispatchers.Main).launch {
                    awsUploadCallbackListener.filePreparationStarted()
                }
                // The completion notification is launched only after the compressor returns,
                // whether it produced a new file or the original.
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

        // Runs only after fileToUpload is set, because the upload reads that field.
        fetchAndPerform(activity)
    }

    /**
     * Plain path used when compress is false: same path and MIME resolution, but the original file
     * is uploaded.
     */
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

        fileToUpload = originalFile

        fetchAndPerform(activity)
    }

    /**
     * Credentials must be stored before performS3Upload, which reads awsCredentialsResponse
     * immediately.
     */
    private suspend fun fetchAndPerform(activity: Activity) {

        val awsCredentialsFetchOperation = AwsCredentialsFetchOperation()
        awsCredentialsResponse = awsCredentialsFetchOperation.fetchCredentials(
            awsData,
            originalFileMimeType,
            awsUploadCallbackListener
        )

        performS3Upload(activity)
    }

    /**
     * Any exception from path resolution is logged and turned into null, which callers report as
     * "unable to read file".
     */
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

    // Falls back to the original file when compression fails
    private suspend fun getCompressedImageFile(
        activity: Activity,
        originalFile: File,
        originalFilePath: String
    ): File = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            // Both branches resume the continuation exactly once, so the suspended caller always
            // gets a file back.
            try {
                val tempFile = File.createTempFile(AwsUploadUtil.getTempFileName(originalFile), ".jpeg")
                val startTime = System.currentTimeMillis()
                with(FileOutputStream(tempFile)) {
                    // JPEG quality 70 on a 0–100 scale; if the file cannot be decoded, decodeFile
                    // yields null, the compress call throws, and the catch returns the original
                    // file.
                    BitmapFactory.decodeFile(originalFilePath).compress(
                        Bitmap.CompressFormat.JPEG,
                        70,
                        this
                    )
                    close()
                }
                // Measures only decoding and encoding time, not path resolution or upload.
                timeToCompress = System.currentTimeMillis() - startTime
                fileCompressed = true
                continuation.resume(tempFile)
            } catch (ignored: Exception) {
                continuation.resume(originalFile)
            }
        }
    }

    /**
     * Preparation step that only sets fileToUpload; originalFileMimeType must already be resolved,
     * and the listener is reached through notifier classes.
     */
    suspend fun compressFile(activity: Activity, filePath: String, file: File) {
        withContext(Dispatchers.IO) {
            when (AwsUploadUtil.getSelectedMediaType(originalFileMimeType)) {
                MediaType2.Image -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        PreparationStartedNotifier(this@UploadManager).execute()
                    }

                    fileToUpload = getCompressedImageFile(activity, file, filePath)

                    CoroutineScope(Dispatchers.Main).launch {
                        PreparationCompletedNotifier(this@UploadManager).execute()
                    }
                }

                MediaType2.Video -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        PreparationStartedRelay(this@UploadManager).execute()
                    }

                    fileToUpload = getCompressedVideoFile(activity, file, filePath)

                    CoroutineScope(Dispatchers.Main).launch {
                        PreparationCompletedRelay(this@UploadManager).execute()
                    }
                }

                else -> {
                    // Non-image, non-video types are uploaded unchanged.
                    fileToUpload = file
                }
            }
        }
    }

    /**
     * Fetches and stores credentials on IO without starting the upload.
     */
    suspend fun fetchAwsCredentials() {
        withContext(Dispatchers.IO) {
            val operation = AwsCredentialsFetchOperation()
            awsCredentialsResponse = operation.fetchCredentials(
                awsData = awsData,
                fileMimeType = originalFileMimeType,
                awsUploadCallbackListener = awsUploadCallbackListener
            )
        }
    }

    /**
     * Delegates to compressedVideoOrOriginal, passing this manager together with the file and its
     * path.
     */
    suspend fun getCompressedVideoFile(
        activity: Activity,
        originalFile: File,
        originalFilePath: String
    ): File = compressedVideoOrOriginal(originalFile, this, originalFilePath, activity)

    /**
     * Must run before any other method, since the lateinit fields it sets are read throughout.
     */
    private fun initFields(
        awsUploadCallbackListener: CallDataMapper,
        contentUri: Uri,
        awsData: JSONObject,
    ) {
        this.awsUploadCallbackListener = awsUploadCallbackListener
        this.contentUri = contentUri
        this.awsData = awsData
        // A missing "compress" key means compression is on.
        this.compress = awsData.optBoolean("compress", true)
    }

    /**
     * Builds the S3 request from awsCredentialsResponse; getString throws JSONException if any
     * expected key is absent, before any upload starts.
     */
    fun performS3Upload(activity: Activity) {
        val awsCredentialsModel = AwsCredentialsModel(
            accessKeyId = awsCredentialsResponse.getString("accessKeyId"),
            secretAccessKey = awsCredentialsResponse.getString("secretAccessKey"),
            sessionToken = awsCredentialsResponse.getString("sessionToken"),
            expiration = awsCredentialsResponse.getString("expiration")
        )

        val awsModel = AwsUploadRequestModel(
            credentials = awsCredentialsModel,
            region = awsCredentialsResponse.getString("region"),
            acl = awsCredentialsResponse.getString("acl"),
            bucket = awsCredentialsResponse.getString("bucket"),
            key = awsCredentialsResponse.getString("key"),
        )

        // Captured before the manager is built; onCompletion subtracts it to get timeToUpload.
        val uploadStartTime = System.currentTimeMillis()

        val s3Url = awsCredentialsResponse.getString("s3Url")
        fileToUpload?.let {
            // Size of the file actually sent, e.g. the compressed JPEG rather than the original.
            uploadedFileSize = AwsUploadUtil.getFileSizeInKb(it)
            val awsManager = AwsUploadManager(
                uploadRequestData = awsModel,
                context = activity.applicationContext,
                uploadCallBackListener = object : CallDataMapper {
                    // Preparation is finished by now, so these two callbacks do nothing.
                    override fun filePreparationStarted() {
                    }

                    override fun filePreparationCompleted() {
                    }

                    // Failure path: notifies the listener, stamps completion time and publishes
                    // metrics with success false.
                    override fun onError(response: JSONObject?) {
                        CoroutineScope(Dispatchers.Main).launch {
                            ErrorNotifier(
                                response, s3Url, this@UploadManager
                            ).execute()
                        }

                        processCompletionTime = System.currentTimeMillis()

                        publishMetrics(
                            success = false,
                            error = response?.getString("error")
                        )
                    }

                    override fun onCompletion(response: JSONObject?) {
                        // The listener receives the upload response extended with the public URL
                        // and file type.
                        response?.put("s3Url", s3Url)
                        response?.put("fileType", fileType)
                        val uploadEndTime = System.currentTimeMillis()
                        timeToUpload = uploadEndTime - uploadStartTime

                        processCompletionTime = System.currentTimeMillis()

                        // Stored so the success metrics include the URL.
                        fileS3Url = s3Url

                        CoroutineScope(Dispatchers.Main).launch {
                            CompletionNotifier(this@UploadManager, response).execute()
                        }

                        publishMetrics(
                            success = true
                        )
                    }

                    // Cancellation is forwarded but publishes no metrics and leaves
                    // processCompletionTime unchanged.
                    override fun onCancelled() {
                        CoroutineScope(Dispatchers.Main).launch {
                            CancelledNotifier(this@UploadManager).execute()
                        }
                    }

                    override fun onStarted(totalSize: Int) {
                        CoroutineScope(Dispatchers.Main).launch {
                            StartedNotifier(this@UploadManager, totalSize).execute()
                        }
                    }

                    // Percentage is forwarded as given, including null.
                    override fun onProgressChanged(percentage: Float?) {
                        CoroutineScope(Dispatchers.Main).launch {
                            ProgressNotifier(this@UploadManager, percentage).execute()
                        }
                    }
                },
                file = it,
                awsUploadConfig = awsData,
            )

            // Upload runs inside AwsUploadManager; results arrive only through the callbacks
            // above.
            awsManager.uploadToS3()
        } ?: run {
            CoroutineScope(Dispatchers.Main).launch {
                // Reached when no preparation path set fileToUpload.
                ReadFileErrorNotifier(s3Url, this@UploadManager).execute()
            }
        }
    }

    /**
     * Calls the top-level prepareCompressedFile overload with this manager, not itself.
     */
    private fun prepareCompressedFile(activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            prepareCompressedFile(this@UploadManager, activity)
        }
    }

    /**
     * Compresses inline via prepareAndUpload, then fetches credentials and uploads.
     */
    private fun prepareCompressedFileV2(activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            prepareAndUpload(activity)
        }
    }

    /**
     * Example: compress true with "optimizedPrepareCompressedFileEnabled" false takes
     * prepareCompressedFile; compress false takes prepareNormalFile.
     */
    private fun prepareFile(activity: Activity) {
        // Start time is taken after permissions are confirmed, so totalTime excludes the
        // permission dialog.
        processStartTime = System.currentTimeMillis()
        val optimizedPrepareCompressedFile =
            awsData.optBoolean("optimizedPrepareCompressedFileEnabled", false)
        when (compress) {
            true -> {
                if (optimizedPrepareCompressedFile) {
                    prepareCompressedFileV2(activity)
                } else {
                    prepareCompressedFile(activity)
                }
            }

            false -> {
                prepareNormalFile(activity)
            }

            else -> {

            }
        }
    }

    private fun prepareNormalFile(activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            uploadFile(activity)
        }
    }

    /**
     * error defaults to "", so a success event carries an empty error string.
     */
    private fun publishMetrics(
        success: Boolean,
        error: String? = ""
    ) {
        val totalTime = processCompletionTime - processStartTime

        // The config's own eventData object is mutated by the puts below, so its keys persist in
        // awsData across calls.
        val analyticsData = awsData.optJSONObject("eventData") ?: JSONObject()

        val enableTransferAcceleration = awsData.optBoolean("enableTransferAcceleration", false)
        val maxUploadRetryCount =
            awsData.opt("maxUploadRetryCount") ?: JSONObject.NULL
        val optimizedPrepareCompressedFile =
            awsData.optBoolean("optimizedPrepareCompressedFileEnabled", false)

        // Provider builds wrap metrics under "event_value" with an explicit "event_name"; other
        // variants send them under the "metrics" key.
        val eventPluginData = when (UcReactApplication.getInstance().appVariant) {
            AppVariant.PROVIDER -> EventPluginData().also { pluginData ->
                val eventData = JSONObject().apply {
                    put("event_value", analyticsData.apply {
                        put("success", success)
                        put("totalTime", totalTime)
                        put("timeToUpload", timeToUpload)
                        put("timeToCompress", timeToCompress)
                        // getString throws if the config has no "useCase", aborting the event.
                        put("useCase", awsData.getString("useCase"))
                        put("original file size", originalFileSize)
                        put("uploaded file size", uploadedFileSize)
                        put("compress", compress)
                        put("fileCompressed", fileCompressed)
                        put("fileType", fileType)
                        put("s3Url", fileS3Url)
                        put("enableTransferAcceleration", enableTransferAcceleration)
                        put("maxUploadRetryCount", maxUploadRetryCount)
                        put("optimizedPrepareCompressedFileEnabled", optimizedPrepareCompressedFile)
                        // With a null error, JSONObject.put removes the "error" key instead of
                        // storing null.
                        put("error", error)
                    })
                    put("event_name", "aws_s3_upload")
                }
                pluginData.eventData = eventData
            }

            else -> EventPluginData(true).withKeyValue1(
                "metrics",
                analyticsData.apply {
                    put("success", success)
                    put("totalTime", totalTime)
                    put("timeToUpload", timeToUpload)
                    put("timeToCompress", timeToCompress)
                    put("useCase", awsData.getString("useCase"))
                    put("original file size", originalFileSize)
                    put("uploaded file size", uploadedFileSize)
                    put("compress", compress)
                    put("fileCompressed", fileCompressed)
                    put("fileType", fileType)
                    put("s3Url", fileS3Url)
                    put("enableTransferAcceleration", enableTransferAcceleration)
                    put("maxUploadRetryCount", maxUploadRetryCount)
                    put("optimizedPrepareCompressedFileEnabled", optimizedPrepareCompressedFile)
                    put("error", error)
                }
            )
        }

        analyticsPlugin.sendEvent("aws_s3_upload", eventPluginData)
    }

    /**
     * Entry point; captureSource decides whether read-media permissions are checked at all.
     */
    fun uploadFileToS3(
        activity: Activity,
        awsData: JSONObject,
        contentUri: Uri,
        awsUploadCallbackListener: CallDataMapper,
        captureSource: CaptureSource? = CaptureSource.Device
    ) {
        initFields(
            awsUploadCallbackListener = awsUploadCallbackListener,
            contentUri = contentUri,
            awsData = awsData
        )
        // Non-device sources check an empty list, so all() is true, no permission is requested,
        // and the upload starts at once.
        val permissionsToCheck =
            if (captureSource == CaptureSource.Device) {
                PhotoPickerUtils.PermissionSet.READ_MEDIA.id.orEmpty()
            } else {
                emptyList()
            }

        val arePermissionsGranted = permissionsToCheck.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Evaluated only if permissions are missing; any() on an empty list is false.
        val shouldShowRationale = permissionsToCheck.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it
            )
        }

        when {
            arePermissionsGranted -> { //initiate upload
                prepareFile(activity)
            }

            // Starts no upload; the listener is told, and the app's system settings page opens so
            // the user can grant access manually.
            shouldShowRationale -> { //move to settings
                CoroutineScope(Dispatchers.Main).launch {
                    notifyPermissionRationale(awsUploadCallbackListener)
                }
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    it.data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            }

            else -> { //request permissions
                // 111 is the request code matched in the result callback
                (activity as PermissionAwareActivity).requestPermissions(
                    permissionsToCheck.toTypedArray(),
                    111,
                    object : PermissionListener {
                        override fun onRequestPermissionsResult(
                            requestCode: Int,
                            permissions: Array<out String>?,
                            grantResults: IntArray?
                        ): Boolean {
                            when (requestCode) {
                                111 -> {
                                    // Requires the first result granted, then scans every result;
                                    // any later denial sends the "first" denial notice, while an
                                    // empty or first-denied result sends the "second".
                                    if (grantResults != null
                                        && grantResults.isNotEmpty()
                                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        var isPermGranted = true
                                        for (result in grantResults) {
                                            if (result != PackageManager.PERMISSION_GRANTED) {
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    notifyPermissionsDeniedFirst(awsUploadCallbackListener)
                                                }
                                                isPermGranted = false
                                                break
                                            }
                                        }
                                        if (isPermGranted) {
                                            // Upload begins only when every requested permission
                                            // was granted.
                                            prepareFile(activity)
                                        }
                                    } else {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            notifyPermissionsDeniedSecond(awsUploadCallbackListener)
                                        }
                                    }
                                }
                            }
                            // Returns true for every request code, including ones other than 111.
                            return true
                        }
                    })
            }
        }
    }
}
