/*
 * Exposes React Native methods that let JavaScript pick images or files (camera, gallery or the
 * shared file picker plugin) and upload them, settling the caller's Promise with the server's JSON
 * or an error. uploadFile stores the URL, body and promise in fields, checks permissions, shows a
 * Camera/Gallery dialog and launches an activity; handleResult later reads those same fields and
 * calls performNetworkRequest. The other methods hand picking to filePickerPlugin, uploading to
 * fileUploadPlugin, or S3 transfers to awsUploadPlugin, and settle the promise from their
 * callbacks. The stored fields are shared by every call, so a new call overwrites the state of one
 * still waiting for its activity result. providePlugin must run before any upload path touches
 * fileUploadPlugin.
 */
package com.welbevia.reactnative.modules.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.modules.core.PermissionAwareActivity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.UploadCapability
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.StringListConverter
import com.welbevia.plugins.type.AwsUploadPlugin
import com.welbevia.plugins.type.FilePickerPlugin
import com.welbevia.plugins.type.FileUploadPlugin
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.NetworkCallDataProcessor
import com.welbevia.reactnative.processor.impl.getArrayOrNull
import com.welbevia.reactnative.processor.impl.getBooleanOrNull
import com.welbevia.reactnative.processor.impl.getIntOrNull
import com.welbevia.reactnative.processor.impl.getMapOrNull
import com.welbevia.reactnative.processor.impl.getStringOrNull
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.PhotoPickerUtils
import com.welbevia.reactnative.utils.getFileSizeMb
import com.welbevia.reactnative.utils.getMimeType
import com.welbevia.reactnative.utils.showToast
import com.welbevia.reactnative.utils.JsonConverter.toBodyJson
import com.welbevia.reactnative.utils.JsonConverter.toStringMap
import com.welbevia.reactnative.utils.JsonConverter.toWritableMap
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class FileUploadModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    /**
     * Absolute path of the temp JPEG the camera writes into; set in createImageFile and read in
     * handleResult for the camera result.
     */
    lateinit var currentPhotoPath: String
    /**
     * httpUrl, body and promise hold the pending uploadFile request until the activity result
     * arrives; handleResult dereferences them with !!.
     */
    var httpUrl: String? = null
    var body: ReadableMap? = null
    var promise: Promise? = null

    /**
     * Activity captured by the picking methods; onRequestPermissionsResult reopens the dialog on
     * it after a grant.
     */
    var activity: Activity? = null
    /**
     * Set only by providePlugin; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fileUploadPlugin: FileUploadPlugin

    /**
     * Computed once on first use, so if activity is still null at that moment the fallback
     * authority stays cached for the module's lifetime; otherwise a package "a.b" gives
     * "a.b.provider".
     */
    val CONTENT_PROVIDER_AUTHORITY: String by lazy {
        activity?.let { it.application.packageName + ".provider" } ?: "com.welbevia.provider"
    }

    /**
     * Both plugins are fetched from the application singleton on first use, not at construction.
     */
    val filePickerPlugin: FilePickerPlugin by lazy {
        UcReactApplication.instance.filePickerPlugin
    }

    val awsUploadPlugin: AwsUploadPlugin by lazy {
        UcReactApplication.instance.awsUploadPlugin
    }

    override fun getName() = "FileUploadModule"

    override fun getTag(): String = "FileUploadModule"

    var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Registers for activity events at construction, before any React method can launch an
     * activity whose result handleResult consumes.
     */
    init {
        this.addActivityEventsListener()
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp uses the pattern yyyyMMdd_HHmmss; createTempFile also adds a unique part,
        // so two shots in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // When there is no current activity this is null, and createTempFile then uses the default
        // temporary directory.
        val storageDir: File? =
            this.currentActivity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
            .apply {
                // Remembered so the camera branch of handleResult can find the file, since that
                // result need not carry the image.
                currentPhotoPath = absolutePath
            }
    }

    private fun dispatchTakePictureIntent() {
        // Without a current activity nothing is launched.
        val activity = currentActivity ?: return
        val takePictureIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and then the block is
        // skipped.
        takePictureIntent.resolveActivity(activity.packageManager)
            ?.also {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // On IOException the promise is rejected and photoFile stays null, so no
                    // camera is started.
                    promise?.reject(ex)
                }
                photoFile?.also {
                    // The camera app needs a content URI from FileProvider to write the file; the
                    // authority must match a provider declared in the manifest.
                    val photoURI = FileProvider.getUriForFile(
                        activity,
                        CONTENT_PROVIDER_AUTHORITY,
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // Request code 43 is the one handleResult matches to upload currentPhotoPath.
                    activity.startActivityForResult(takePictureIntent, 43)
                }
            }
    }

    /**
     * Reads the DATA column of the first row returned for the URI; context!! throws if context is
     * null.
     */
    private fun getAbsolutePathFromUriGallery(context: Context?, contentURI: Uri): String? {
        var result: String?
        val cursor = context!!.contentResolver.query(contentURI, null, null, null, null)
        // A null cursor means the resolver could not query the URI, so the URI's own path is
        // returned instead.
        if (cursor == null) { // no cursor: fall back to the URI's own path
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    private fun pickFileWithPermissions(activity: Activity) {
        // True only if every permission in READ_IMAGE_ONLY is granted; a null id array, a null
        // entry or a missing activity each count as granted.
        val storagePermissions: Boolean = PhotoPickerUtils.PermissionSet.READ_IMAGE_ONLY.id?.all { permission ->
            permission?.let {
                this.currentActivity?.let { activity ->
                    (ContextCompat.checkSelfPermission(
                        activity.baseContext,
                        it
                    ) == PackageManager.PERMISSION_GRANTED)
                } ?: true
            } ?: true
        } ?: true
        // True if any of those permissions would show a rationale; a null id array gives false.
        val showRationaleForStorage: Boolean =
            PhotoPickerUtils.PermissionSet.READ_IMAGE_ONLY.id?.any { permission ->
                permission?.let {
                    this.currentActivity?.let { activity ->
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            it
                        )
                    }
                } == true
            } ?: false
        // Three outcomes: all permissions granted shows the dialog; a rationale case rejects and
        // opens the app's settings screen; otherwise both permission sets are requested.
        // currentActivity!! throws when there is no activity.
        if (storagePermissions && ContextCompat.checkSelfPermission(
                currentActivity!!.baseContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            pickFile(activity)
        } else if (showRationaleForStorage) {
            Toast.makeText(
                currentActivity,
                "You should Provide Storage and Camera Permission First.Go to settings",
                Toast.LENGTH_SHORT
            ).show()
            // The promise is rejected before the settings screen opens, so returning from settings
            // does not resume this request.
            this.promise?.reject(Throwable("Permission Not Granted"))
            val intent =
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri =
                Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        } else { // you have to ask for permission
            // The request combines READ_IMAGE_ONLY and CAMERA permissions under code 34, and the
            // answer arrives in onRequestPermissionsResult.
            val permissionList: ArrayList<String> = ArrayList()
            PhotoPickerUtils.PermissionSet.READ_IMAGE_ONLY.id?.forEach {
                permissionList.add(
                    it
                )
            }
            PhotoPickerUtils.PermissionSet.CAMERA.id?.forEach { permissionList.add(it) }
            (this.currentActivity as PermissionAwareActivity).requestPermissions(
                permissionList.toTypedArray(),
                34,
                this
            )
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @ReactMethod
    fun uploadFile(
        httpUrl: String,
        body: ReadableMap,
        promise: Promise
    ) {
        // Stored in fields because the upload is performed later, from handleResult, once the
        // camera or gallery returns.
        this.httpUrl = httpUrl
        this.body = body
        this.promise = promise
        proceedSyncContext {
            // Kept so a permission grant can reopen the dialog on this activity.
            this.activity = it
            pickFileWithPermissions(it)
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @ReactMethod
    fun uploadFileFromUri(
        httpUrl: String,
        contentUri: String,
        fileType: String,
        body: ReadableMap?,
        promise: Promise
    ) {
        this.httpUrl = httpUrl
        this.body = body
        this.promise = promise
        proceedSyncContext {
            // With no body, an empty NetworkPluginData("") is sent.
            val data = body?.let { NetworkCallDataProcessor().parseNetworkCallData(it) } ?: NetworkPluginData("")
            val headers = HashMap<String, String>()
            // The type string is lowercased, then capitalized, to match an enum constant name,
            // e.g. "IMAGE" becomes "Image"; valueOf throws IllegalArgumentException when no
            // constant has that name.
            val mediaType = MediaType2.valueOf(
                fileType.toLowerCase(Locale.getDefault()).capitalize(Locale.getDefault())
            )
            val imageUri = Uri.parse(contentUri)
            // Uploads the given URI directly, with no picking step and no headers.
            fileUploadPlugin.uploadFile(
                it,
                httpUrl,
                mediaType,
                imageUri,
                data,
                headers,
                object : UploadCapability<JSONObject, Throwable> {
                    // Progress and start events are ignored; only error and success settle the
                    // promise.
                    override fun onProgress(value: Int) {
                    }

                    override fun error(exception: Throwable) {
                        // The rejection carries only the original exception's message.
                        promise.reject(Throwable(exception.message))
                    }

                    override fun success(value: JSONObject) {
                        promise.resolve(value.toWritableMap())
                    }

                    override fun start() {
                    }
                }
            )
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @ReactMethod
    fun uploadFileV2(
        httpUrl: String,
        fileType: MediaType2,
        body: ReadableMap,
        optionalMap: ReadableMap?,
        promise: Promise
    ) {
        this.httpUrl = httpUrl
        this.body = body
        this.promise = promise
        proceedSyncContext {
            this.activity = it
            // Single-type picker; the chosen file is uploaded inside the success callback.
            filePickerPlugin.openFilePicker(
                arrayListOf(fileType),
                false,
                null,
                it,
                object : StringListConverter {
                    override fun error(errorCode: String?) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(response: List<String?>?) {
                        // Null entries are dropped before use.
                        val list = response.orEmpty().filterNotNull()
                        val data = body?.let { NetworkCallDataProcessor().parseNetworkCallData(it) }
                            ?: NetworkPluginData("")
                        // Optional extra values become request headers.
                        val headers = optionalMap.toStringMap()
                        // Only the first picked URI is uploaded; with an empty list, list[0]
                        // throws IndexOutOfBoundsException.
                        val imageUri = Uri.parse(list[0])
                        fileUploadPlugin.uploadFile(
                            it,
                            httpUrl,
                            fileType,
                            imageUri,
                            data,
                            headers,
                            object : UploadCapability<JSONObject, Throwable> {
                                override fun onProgress(value: Int) {
                                }

                                override fun error(exception: Throwable) {
                                    promise.reject(Throwable(exception.message))
                                }

                                override fun success(value: JSONObject) {
                                    promise.resolve(value.toWritableMap())
                                }

                                override fun start() {
                                }
                            }
                        )
                    }

                }
            )
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @ReactMethod
    @Throws(JSONException::class)
    fun uploadFilesToS3(data: ReadableMap, promise: Promise) {
        // params, fileUris and awsUploadParams are required; a missing one throws
        // NullPointerException from !!.
        val params = data.getMapOrNull("params")!!
        val uris = params.getArrayOrNull("fileUris")!!
        val awsParams = params.getMapOrNull("awsUploadParams")!!

        val numberOfFiles = uris.size()
        // An empty fileUris array resolves the promise with an empty array.
        if (numberOfFiles <= 0) {
            promise.resolve(WritableNativeArray())
        }

        // Each string is parsed as a URI, keeping the index order of the input array.
        val tempFileUris = Array(numberOfFiles) { Uri.parse(uris.getString(it)) }
        val awsUploadParams = awsParams.toBodyJson()

        proceedSyncContext { activity ->
            awsUploadPlugin.uploadFiles(
                activity,
                tempFileUris,
                awsUploadParams,
                callback = {
                    val writableNativeArray = WritableNativeArray()
                    it.forEach {
                        // Every callback result is converted to a map and pushed in the order the
                        // callback supplies them.
                        writableNativeArray.pushMap(it.toWritableMap())
                    }
                    promise.resolve(writableNativeArray)
                }
            )
        }
    }

    @ReactMethod
    fun pickFile(data: ReadableMap, promise: Promise) {
        // Every parameter is optional; nulls are passed on to fromType, fromSource and the picker
        // as they are.
        val paramsMap = data.getMapOrNull("params")
        val fileType = paramsMap?.getStringOrNull("fileType")
        val source = paramsMap?.getStringOrNull("source")
        val allowMultiple = paramsMap?.getBooleanOrNull("allowMultiple")

        proceedSyncContext {
            activity = it

            val mediaType = MediaType2.fromType(fileType)
            val captureSource = CaptureSource.fromSource(source)

            filePickerPlugin.openFilePicker(
                mediaType,
                captureSource,
                allowMultiple,
                it,
                object : StringListConverter {
                    override fun error(errorCode: String?) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(response: List<String?>?) {
                        // Resolves with the picked URIs as plain strings, dropping nulls.
                        val list = response.orEmpty().filterNotNull()
                        val writableArray = WritableNativeArray()
                        list.forEach { writableArray.pushString(it) }

                        promise.resolve(writableArray)
                    }
                })
        }
    }

    @ReactMethod
    fun pickFileV2(data: ReadableMap, promise: Promise) {
        val paramsMap = data.getMapOrNull("params")
        val fileTypes = paramsMap?.getArrayOrNull("fileTypes")
        // A missing source stays null rather than passing through fromSource, unlike pickFile.
        val captureSource = paramsMap?.getStringOrNull("source")?.let { CaptureSource.fromSource(it) }
        val allowMultiple = paramsMap?.getBooleanOrNull("allowedMultipleSelections")
        val maxFileSize = paramsMap?.getIntOrNull("maximumFileSizeAllowed")

        val mediaType = arrayListOf<MediaType2>()

        // Each fileTypes string is matched to the MediaType2 constant whose type equals it;
        // strings that match none are dropped, and with no fileTypes the list stays empty.
        repeat(fileTypes?.size() ?: 0) { index ->
            MediaType2.values().firstOrNull { it.type == fileTypes?.getString(index) }?.let { mediaType.add(it) }
        }

        proceedSyncContext {
            activity = it

            filePickerPlugin.openFilePicker(
                mediaType,
                allowMultiple,
                captureSource,
                it,
                object : StringListConverter {
                    override fun error(errorCode: String?) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(response: List<String?>?) {
                        val list = response.orEmpty().filterNotNull()
                        // When a maximum size is given, any file whose size exceeds it rejects the
                        // promise; e.g. a limit of 5 with a 7 MB file rejects.
                        maxFileSize?.let {
                            list.forEach { fileUri ->
                                if (getFileSizeMb(reactApplicationContext, fileUri) > it) {
                                    promise.reject(Throwable("File size greater than allowed"))
                                }
                            }
                        }

                        val writableArray = WritableNativeArray()
                        list.forEach {
                            // Each picked file becomes a map with its URI, MIME type and size from
                            // getFileSizeMb.
                            writableArray.pushMap(JSONObject().apply {
                                put("fileUrl", it)
                                put(
                                    "fileType",
                                    getMimeType(reactApplicationContext, Uri.parse(it))
                                )
                                put("fileSize", getFileSizeMb(reactApplicationContext, it))
                            }.toWritableMap())
                        }

                        promise.resolve(writableArray)

                    }
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        // Only request code 34 is handled here, and only when the first result is a grant.
        if (requestCode == 34 && grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            grantResults.forEach {
                // Any other denied permission shows a toast, rejects the stored promise and
                // reports the event as handled.
                if (it != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        currentActivity,
                        "Permission Denied. Please provide Camera and Storage Permissions.Go to settings",
                        Toast.LENGTH_SHORT
                    ).show()

                    this.promise?.reject(Throwable("Permission Denied"))
                    return true
                }
            }
            // With every permission granted, the Camera/Gallery dialog opens on the activity
            // stored by uploadFile.
            activity?.let { pickFile(it) }
        }
        // All other cases, including a denied first permission, fall through to the base handling.
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handleResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        loggerPlugin.logInfo(this, "on activity result of fileUpload module called with request code = $requestCode" +
                "result code = $resultCode intent ${data?.toString()}")

        // The base handler runs first, for every result.
        super.handleResult(activity, requestCode, resultCode, data)
        // Request codes listed in codes belong to the file picker plugin, which settles its own
        // callbacks, so processing stops there.
        if (codes.contains(requestCode)) {
            filePickerPlugin.onFilePicked(
                activity,
                requestCode,
                resultCode,
                data
            )
            return
        }
        when {
            // Gallery result: the picked URI is data.data; it is uploaded with the URL, body and
            // promise stored by uploadFile. Any other code, or a result that is not OK, rejects
            // with "Operation Cancelled".
            requestCode == 35 && resultCode == Activity.RESULT_OK && data != null ->
                performNetworkRequest(
                    this.httpUrl!!,
                    data.data!!,
                    NetworkCallDataProcessor().parseNetworkCallData(body!!),
                    promise!!,
                    activity
                )

            // Camera result: the intent is not inspected because the photo was written to the
            // EXTRA_OUTPUT file, and with that extra the returned intent may be null.
            requestCode == 43 && resultCode == Activity.RESULT_OK -> {
                currentPhotoPath?.also {
                    val file =
                        Uri.fromFile(File(it))
                    performNetworkRequest(
                        httpUrl!!,
                        file,
                        NetworkCallDataProcessor().parseNetworkCallData(body!!),
                        promise!!,
                        activity
                    )
                }
                return
            }

            else -> promise?.reject(Throwable("Operation Cancelled"))
        }
    }

    private fun performNetworkRequest(
        url: String,
        data: Uri,
        networkData: NetworkPluginData,
        promise: Promise,
        currentActivity: Activity
    ) {
        // When there is a current activity and deviceInfoPlugin.isLocationEnabled returns false,
        // the no_internet_access text is shown and the promise is rejected without uploading.
        if (this.currentActivity != null && !(deviceInfoPlugin.isLocationEnabled(
                this.currentActivity?.applicationContext!!
            ))
        ) {
            this.currentActivity?.getString(com.welbevia.reactnative.R.string.no_internet_access)?.let {
                it.showToast()
            }
            promise.reject(Throwable("No internet connection"))
            return
        }
        // This path always uploads as MediaType2.Image with empty headers.
        fileUploadPlugin.uploadFile(
            currentActivity,
            url,
            MediaType2.Image,
            data,
            networkData,
            HashMap<String, String>(),
            object : PluginCallback<JSONObject, Throwable> {
                override fun error(exception: Throwable) {
                    // Unlike the other upload callbacks, this rejects with the exception itself,
                    // not a new one built from its message.
                    promise.reject(exception)
                }

                override fun success(value: JSONObject) {
                    val writableMap: WritableMap? = value.toWritableMap()
                    promise.resolve(writableMap)
                }
            }
        )
    }

    private fun pickFile(currentActivity: Activity) {
        // Needs a current activity; without one it throws IllegalStateException. The dialog is
        // built on the parameter, while the gallery intent starts from the current activity.
        this.currentActivity?.let {
            val builder = AlertDialog.Builder(currentActivity)
            builder.setTitle("Upload File")
                .setOnDismissListener {}
                .setOnCancelListener {
                    // Cancelling the dialog (back or outside tap) rejects the promise; picking an
                    // item dismisses it without rejecting.
                    this.promise?.reject(Throwable("Cancelled"))
                }
                .setItems(
                    arrayOf<CharSequence>("Camera", "Gallery"),
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            // Item 0 is Camera, item 1 is Gallery, following the order of the
                            // items array.
                            0 -> {
                                dialog.dismiss()
                                dispatchTakePictureIntent()
                            }
                            1 -> {
                                dialog.dismiss()
                                val intent = Intent()
                                // The system photo picker is used when supported; otherwise the
                                // intent only points at the internal media store images URI.
                                if (PhotoPickerUtils.supportsPhotoPicker()) {
                                    loggerPlugin.logInfo(this,"picking media by Photo Picker")
                                    PhotoPickerUtils.setupPickImagesIntent(
                                        intent,
                                        false,
                                        MediaType2.Image
                                    )
                                } else {
                                    loggerPlugin.logInfo(this,"picking media by Media Store")
                                    intent.data = MediaStore.Images.Media.INTERNAL_CONTENT_URI
                                }
                                // Request code 35 is the one handleResult matches to upload the
                                // picked image.
                                it.startActivityForResult(
                                    intent,
                                    35
                                )
                            }
                        }
                    })

            builder.create()
            // Showing a dialog on a finishing activity is skipped, leaving the promise pending.
            if (!currentActivity.isFinishing) {
                builder.show()
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Any plugin that is not a FileUploadPlugin throws ClassCastException here.
        fileUploadPlugin = plugin as FileUploadPlugin
    }

    /**
     * Hands the module's constructor to LazyHolder, keyed by the ReactApplicationContext.
     */
    companion object :
        LazyHolder<FileUploadModule, ReactApplicationContext>(::FileUploadModule)
}
