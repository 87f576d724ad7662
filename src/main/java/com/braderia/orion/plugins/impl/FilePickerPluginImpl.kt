/*
 * Lets a React Native host pick or capture images, videos, audio or PDFs and reports the chosen
 * content URIs back as a list of strings. An openFilePicker overload stores the activity and
 * result listener in this singleton and marks it busy. It then either shows a chooser dialog or
 * goes straight to a permission check followed by a picker, camera or recorder intent. The host
 * must later forward the activity result to onFilePicked, which turns it into URI strings. Every
 * success and failure path ends in resetPlugin, which clears the shared state so the next request
 * can start.
 */
package com.braderia.orion.plugins.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.welbevia.plugins.enums.AvailabilityStatus
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.FilePickerError
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.StringListConverter
import com.welbevia.plugins.enums.UriToStringConverter
import com.welbevia.plugins.type.FilePickerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.PhotoPickerUtils
import com.braderia.orion.StringResourceIds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Singleton, so the activity, listeners and busy flag live in shared static state between an
 * openFilePicker call and the later onFilePicked callback; only one pick can be tracked at a time.
 */
@SuppressLint("StaticFieldLeak")
object FilePickerPluginImpl : FilePickerPlugin() {
    
    /**
     * Resolved on first use from the application instance, so the object can be touched before the
     * application has a logger ready, as long as no log call is made yet.
     */
    private val loggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }
    
    /**
     * Held between the launch of an intent and its result; resetPlugin sets it back to null so the
     * activity is not kept after a request ends.
     */
    @SuppressLint("StaticFieldLeak")
    private var mActivity: Activity? = null
    private var listener: UriToStringConverter? = null
    /**
     * Receives the final list of URI strings through success; it is cleared on every reset, so
     * each request must supply its own.
     */
    private var multiplelistener: StringListConverter? = null
    /**
     * Works as a busy flag: UNAVAILABLE from the start of a request until resetPlugin runs, and
     * the list-based openFilePicker returns early while it is UNAVAILABLE.
     */
    private var pluginState = AvailabilityStatus.AVAILABLE
    /**
     * Absolute path of the file the camera is told to write into; written by clickImage and read
     * by onFilePicked for IMAGE_CAPTURE_REQUEST_CODE, because that result is taken from this path
     * rather than from the returned intent.
     */
    private var capturedContentFilePath: String? = null
    /**
     * Told whether the result came from the device or from a capture; only the six-argument
     * overload sets it and resetPlugin never clears it, so it stays in place for later requests.
     */
    private var fileSourceTypeListener: com.welbevia.plugins.enums.SourceSelectionListener? = null

    /**
     * Activity request codes must stay distinct, because onFilePicked chooses how to read a result
     * purely from which code came back; the two permission codes are matched inside the permission
     * listeners.
     */
    private const val PICK_FILE_REQUEST_CODE = 101
    private const val PICK_FILES_REQUEST_CODE = 107
    private const val IMAGE_CAPTURE_REQUEST_CODE = 102
    private const val VIDEO_RECORD_REQUEST_CODE = 103
    private const val AUDIO_RECORD_REQUEST_CODE = 104
    private const val FILE_PICKER_PERMISSION_REQUEST_CODE = 106
    private const val FILE_PICKER_CAPTURE_PERMISSION_REQUEST_CODE = 105

    /**
     * Checks the runtime permission that the capture type needs and then starts the capture. If
     * the permission is missing it either opens the app settings screen or asks for it and
     * continues from the permission callback.
     */
    private fun captureMediaWithPermission(fileType: MediaType2) {
        // Doc maps to an empty array, and all on an empty array is true, so Doc counts as granted
        // and reaches dispatchCaptureMediaCommand, which does nothing for it.
        val permissionsToRequest = when (fileType) {
            MediaType2.Image, MediaType2.Video -> arrayOf(Manifest.permission.CAMERA)
            MediaType2.Audio -> arrayOf(Manifest.permission.RECORD_AUDIO)
            else -> emptyArray()
        }
        // With no stored activity nothing happens at all, and no error is reported.
        mActivity?.let { activity ->
            val permissionGranted = permissionsToRequest.all {
                ContextCompat.checkSelfPermission(
                    activity, it
                ) == PackageManager.PERMISSION_GRANTED
            }
            // If the system would show a rationale, the user has denied the permission before, so
            // the app settings page is opened instead of asking again; no result is sent back
            // along this path.
            val shouldShowRationale = permissionsToRequest.any {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            if (permissionGranted) {
                dispatchCaptureMediaCommand(fileType)
            } else {
                if (shouldShowRationale) {
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                } else {
                    (activity as PermissionAwareActivity).requestPermissions(
                        permissionsToRequest,
                        FILE_PICKER_CAPTURE_PERMISSION_REQUEST_CODE,
                        object : PermissionListener {
                            override fun onRequestPermissionsResult(
                                requestCode: Int,
                                permissions: Array<out String>?,
                                grantResults: IntArray?
                            ): Boolean {
                                if (requestCode == FILE_PICKER_CAPTURE_PERMISSION_REQUEST_CODE) {
                                    // A null or empty result, for example when the request was
                                    // interrupted, counts as a denial just like an explicit
                                    // refusal of the first permission.
                                    if (grantResults == null || grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                                        propagateErrorAndReset(FilePickerError.PERMISSION_DENIED)
                                    } else {
                                        // Every entry must be granted, not just the first; the
                                        // first refused one resets with PERMISSION_DENIED and
                                        // stops the loop.
                                        for (result in grantResults) {
                                            if (result != PackageManager.PERMISSION_GRANTED) {
                                                propagateErrorAndReset(FilePickerError.PERMISSION_DENIED)
                                                return true
                                            }
                                        }
                                        // The plugin may have been reset while the permission
                                        // dialog was open, so capture only goes ahead if an
                                        // activity is still stored.
                                        if (mActivity != null) {
                                            dispatchCaptureMediaCommand(fileType)
                                        }
                                    }
                                }
                                return true
                            }
                        })
                }
            }
        }
    }
    
    /**
     * Creates an app-private file named from the current time and asks the camera app to write the
     * full image into it through a FileProvider URI built from the package name plus ".provider".
     */
    private fun clickImage() {
        val packageName = mActivity?.applicationContext?.packageName
        val authority = "$packageName.provider"
        // The timestamp is only precise to the second, so two captures within the same second get
        // the same name, and the existing file is removed first.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}.jpg"
        var imageRef = File(mActivity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName)
        if (imageRef.exists()) {
            // If the old file cannot be deleted right away, it is marked for deletion when the
            // process exits.
            if (!imageRef.delete()) {
                imageRef.deleteOnExit()
            }
        }
        imageRef = File(mActivity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName)
        // Saved before the camera starts, because the camera result usually carries no URI when
        // EXTRA_OUTPUT is set.
        capturedContentFilePath = imageRef.absolutePath
        mActivity?.let {
            val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            pictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(it, authority, imageRef)
            )
            // On Lollipop and older, the write grant is not carried over from EXTRA_OUTPUT, so the
            // URI is also placed in ClipData with read and write flags so the camera app may write
            // to it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                pictureIntent.clipData = ClipData.newRawUri(
                    "",
                    FileProvider.getUriForFile(it, authority, imageRef)
                )
                pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            try {
                // Unlike recordAudio and recordVideo, which check resolveActivity first, this path
                // finds out that no camera app exists by catching ActivityNotFoundException.
                it.startActivityForResult(pictureIntent, IMAGE_CAPTURE_REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                propagateErrorAndReset(FilePickerError.APPLICATION_NOT_FOUND)
            }
        }
    }
    
    /**
     * Called only after capture permission has been settled; Doc has no capture action and falls
     * into the empty branch.
     */
    internal fun dispatchCaptureMediaCommand(mediaType2: MediaType2) {
        when (mediaType2) {
            MediaType2.Audio -> recordAudio()
            MediaType2.Video -> recordVideo()
            MediaType2.Image -> clickImage()
            else -> {}
        }
    }
    
    /**
     * Returns a chooser dialog only for one Audio, Video or Image type, or for exactly the Image
     * and Video pair. A null result sends the caller to the document explorer. For example,
     * [Image, Doc] has size 2 but does not contain Video, so it yields null.
     */
    private fun getAlertDialogByFileTypes(mediaTypes: ArrayList<MediaType2>, allowMultiple: Boolean):
            AlertDialog.Builder? {
        return when {
            mediaTypes.size == 1 -> {
                when (mediaTypes[0]) {
                    MediaType2.Audio -> {
                        getAudioPickerDialog(allowMultiple)
                    }
                    MediaType2.Video -> {
                        getVideoPickerDialog(allowMultiple)
                    }
                    MediaType2.Image -> {
                        getImagePickerDialog(allowMultiple)
                    }
                    MediaType2.Doc -> null
                }
            }
            mediaTypes.size == 2 && mediaTypes.contains(MediaType2.Image) &&
                    mediaTypes.contains(MediaType2.Video) -> {
                getImageVideoPickerDialog(allowMultiple)
            }
            else -> {
                null
            }
        }
    }
    
    /**
     * Item 0 records audio and item 1 picks an existing audio file; the index order must match the
     * labels passed to setItems.
     */
    private fun getAudioPickerDialog(allowMultiple: Boolean): AlertDialog.Builder? {
        return getBaseDialog()?.setItems(
            arrayOf(
                mActivity?.getString(StringResourceIds.record_audio),
                mActivity?.getString(StringResourceIds.select_file)
            )
        ) { dialog, which ->
            when (which) {
                0 -> {//record audio
                    dialog?.dismiss()
                    captureMediaWithPermission(MediaType2.Audio)
                }
                1 -> {//select audio
                    dialog?.dismiss()
                    pickFileWithPermission(doOnGranted = { pickMediaFile(MediaType2.Audio, allowMultiple) })
                }
            }
        }
    }
    
    /**
     * Cancelling the dialog with back or a tap outside resets with DIALOG_CANCELLED; picking an
     * item dismisses it, and that does not fire the cancel listener.
     */
    private fun getBaseDialog(): AlertDialog.Builder? {
        return mActivity?.let {
            AlertDialog.Builder(it)
                .setOnCancelListener {
                    propagateErrorAndReset(FilePickerError.DIALOG_CANCELLED)
                }
        }
    }
    
    /**
     * Item 0 takes a photo with the camera and item 1 picks an image from the gallery, each behind
     * its own permission check.
     */
    private fun getImagePickerDialog(allowMultiple: Boolean): AlertDialog.Builder? {
        return getBaseDialog()?.setItems(
            arrayOf(
                mActivity?.getString(StringResourceIds.click_image),
                mActivity?.getString(StringResourceIds.select_image)
            )
        ) { dialog, which ->
            when (which) {
                0 -> {//click
                    dialog?.dismiss()
                    captureMediaWithPermission(MediaType2.Image)
                }
                1 -> {//gallery
                    dialog?.dismiss()
                    pickFileWithPermission(doOnGranted = { pickMediaFile(MediaType2.Image, allowMultiple) })
                }
            }
        }
    }
    
    /**
     * Four items in a fixed order, image capture, image pick, video record and video pick,
     * matching indices 0 to 3 in the click handler.
     */
    private fun getImageVideoPickerDialog(allowMultiple: Boolean): AlertDialog.Builder? {
        return getBaseDialog()?.setItems(
            arrayOf(
                mActivity?.getString(StringResourceIds.click_image),
                mActivity?.getString(StringResourceIds.select_image),
                mActivity?.getString(StringResourceIds.record_video),
                mActivity?.getString(StringResourceIds.select_video)
            )
        ) { dialog, which ->
            when (which) {
                0 -> {//click
                    dialog?.dismiss()
                    captureMediaWithPermission(MediaType2.Image)
                }
                1 -> {//gallery
                    dialog?.dismiss()
                    pickFileWithPermission(doOnGranted = { pickMediaFile(MediaType2.Image, allowMultiple) })
                }
                2 -> {//record
                    dialog?.dismiss()
                    captureMediaWithPermission(MediaType2.Video)
                }
                3 -> {//gallery
                    dialog?.dismiss()
                    pickFileWithPermission(doOnGranted = { pickMediaFile(MediaType2.Video, allowMultiple) })
                }
            }
        }
    }
    
    private fun getListOfMimeTypes(mediaTypes: ArrayList<MediaType2>) =
        mediaTypes.map { getMimeTypeByFileType(it) }.toTypedArray()
    
    /**
     * Doc is limited to PDF, while the other types accept any subtype of their media family.
     */
    private fun getMimeTypeByFileType(mediaType: MediaType2): String {
        return when (mediaType) {
            MediaType2.Doc -> "application/pdf"
            MediaType2.Image -> "image/*"
            MediaType2.Video -> "video/*"
            MediaType2.Audio -> "audio/*"
        }
    }
    
    private fun getVideoPickerDialog(allowMultiple: Boolean): AlertDialog.Builder? {
        return getBaseDialog()?.setItems(
            arrayOf(
                mActivity?.getString(StringResourceIds.record_video),
                mActivity?.getString(StringResourceIds.select_video)
            )
        ) { dialog, which ->
            when (which) {
                0 -> {//record
                    dialog?.dismiss()
                    captureMediaWithPermission(MediaType2.Video)
                }
                1 -> {//select
                    dialog?.dismiss()
                    pickFileWithPermission(doOnGranted = { pickMediaFile(MediaType2.Video, allowMultiple) })
                }
            }
        }
    }
    
    /**
     * Marks the plugin busy and stores the listener and activity for the coming request;
     * resetPlugin undoes all three.
     */
    private fun initFields(activity: Activity, listener: StringListConverter) {
        pluginState = AvailabilityStatus.UNAVAILABLE
        multiplelistener = listener
        mActivity = activity
    }
    
    private fun initiateFilePicking(
        mediaTypes: ArrayList<MediaType2>,
        allowMultiple: Boolean,
        source: CaptureSource? = null
    ) {
        // An explicit Device source skips the dialog and goes straight to the picker, even when
        // several types are requested.
        if (source == CaptureSource.Device) {
            pickFileWithPermission(doOnGranted = { pickMediaFile(mediaTypes, allowMultiple) })
        } else {
            val builder = getAlertDialogByFileTypes(mediaTypes, allowMultiple)
            if (builder != null && mActivity != null) {
                // A dialog cannot be shown on a finishing activity, so the request is dropped and
                // the plugin reset instead, without calling the listener.
                if (!mActivity!!.isFinishing) {
                    builder.show()
                } else {
                    resetPlugin()
                }
            } else {
                // Covers Doc-only requests, type combinations with no dialog, and a missing
                // activity; for a missing activity the permission check does nothing either.
                pickFileWithPermission(doOnGranted = { pickFileByDefaultExplorer(mediaTypes) })
            }
        }
    }
    
    internal fun pickFileByDefaultExplorer(mediaTypes: ArrayList<MediaType2>) {
        val intent = Intent()
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, getListOfMimeTypes(mediaTypes))
        mActivity?.startActivityForResult(intent, PICK_FILE_REQUEST_CODE)
    }
    
    private fun pickFileWithPermission(doOnGranted: () -> Unit) {
        // The media read permissions come from PhotoPickerUtils; a null list is treated as already
        // granted and as needing no rationale.
        val permissionsToRequest: List<String>? = PhotoPickerUtils.PermissionSet.READ_MEDIA.id
        mActivity?.let { activity ->
            val permissionGranted = permissionsToRequest?.all {
                ContextCompat.checkSelfPermission(
                    activity, it
                ) == PackageManager.PERMISSION_GRANTED
            } ?: true
            val shouldShowRationale = permissionsToRequest?.any {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            } ?: false
            if (permissionGranted) {
                // If we have permission, go ahead and access storage
                doOnGranted()
            } else {
                if (shouldShowRationale) {
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                } else {
                    (mActivity as PermissionAwareActivity).requestPermissions(
                        permissionsToRequest?.toTypedArray(),
                        FILE_PICKER_PERMISSION_REQUEST_CODE,
                        object : PermissionListener {
                            override fun onRequestPermissionsResult(
                                requestCode: Int,
                                permissions: Array<out String>?,
                                grantResults: IntArray?
                            ): Boolean {
                                if (requestCode == FILE_PICKER_PERMISSION_REQUEST_CODE) {
                                    // Same rule as the capture callback: a missing result or any
                                    // refused permission resets with PERMISSION_DENIED.
                                    if (grantResults == null || grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                                        propagateErrorAndReset(FilePickerError.PERMISSION_DENIED)
                                    } else {
                                        for (result in grantResults) {
                                            if (result != PackageManager.PERMISSION_GRANTED) {
                                                propagateErrorAndReset(FilePickerError.PERMISSION_DENIED)
                                                return true
                                            }
                                        }
                                        // The request may have been reset while the system dialog
                                        // was showing, so doOnGranted runs only while an activity
                                        // is still stored.
                                        if (mActivity != null) {
                                            doOnGranted()
                                        }
                                    }
                                }
                                return true
                            }
                        })
                }
            }
        }
    }
    
    /**
     * Builds the picker intent for one media type. Audio always goes through the MediaStore audio
     * list; images and videos use the system photo picker when it is available and a MediaStore
     * ACTION_PICK otherwise.
     */
    private fun pickMediaFile(mediaType: MediaType2, allowMultiple: Boolean? = false) {
        val intent = Intent()
        val pickerUtil = PhotoPickerUtils
        when (mediaType) {
            MediaType2.Audio -> {
                // The audio branch never adds EXTRA_ALLOW_MULTIPLE, but the request code below
                // still follows allowMultiple, so the result is read as a possible multi-select.
                intent.action = Intent.ACTION_PICK
                val uriToPick = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                intent.data = uriToPick
            }
            else -> {
                if (pickerUtil.supportsPhotoPicker()) {
                    // Use the system photo picker.
                    loggerPlugin.logMessage(
                        this,"picking media by Photo Picker"
                    )
                    pickerUtil.setupPickImagesIntent(
                        intent,
                        allowMultiple = allowMultiple == true,
                        fileType = mediaType
                    )
                } else {
                    loggerPlugin.logMessage(
                        this,"picking media by Media Store"
                    )
                    intent.action = Intent.ACTION_PICK
                    val uriToPick = if (mediaType == MediaType2.Video) {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    intent.data = uriToPick
                    if (allowMultiple == true) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
        }
        // The request code tells onFilePicked whether to look at ClipData; for example, a null
        // allowMultiple gives PICK_FILE_REQUEST_CODE and only data.data is read.
        mActivity?.startActivityForResult(
            intent,
            if (allowMultiple == true) PICK_FILES_REQUEST_CODE else PICK_FILE_REQUEST_CODE
        )
    }
    
    /**
     * Every failure path ends here, so the plugin becomes AVAILABLE again with its activity,
     * listener and captured path cleared.
     */
    internal fun propagateErrorAndReset(error: FilePickerError) {
        resetPlugin()
    }
    
    private fun recordAudio() {
        mActivity?.let {
            val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            // resolveActivity returns null when no app handles the sound-recording action, and
            // that case is reported as APPLICATION_NOT_FOUND instead of letting
            // startActivityForResult throw.
            if (intent.resolveActivity(it.packageManager) != null) {
                mActivity?.startActivityForResult(intent, AUDIO_RECORD_REQUEST_CODE)
            } else {
                propagateErrorAndReset(FilePickerError.APPLICATION_NOT_FOUND)
            }
        }
    }
    
    private fun recordVideo() {
        mActivity?.let {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // Records with the default camera app and takes the saved video URI from the result
            // intent's data in onFilePicked.
            if (intent.resolveActivity(it.packageManager) != null) {
                mActivity?.startActivityForResult(intent, VIDEO_RECORD_REQUEST_CODE)
            } else {
                propagateErrorAndReset(FilePickerError.APPLICATION_NOT_FOUND)
            }
        }
    }
    
    /**
     * Leaves fileSourceTypeListener untouched, and it is the only place that sets pluginState back
     * to AVAILABLE.
     */
    private fun resetPlugin() {
        pluginState = AvailabilityStatus.AVAILABLE
        capturedContentFilePath = null
        mActivity = null
        multiplelistener = null
    }
    
    /**
     * Turns an activity result into URI strings for the stored listener. Multi-pick results are
     * read from ClipData, the camera image from the saved path, and everything else from
     * data.data. Any result other than RESULT_OK resets with FILE_NOT_PICKED.
     */
    override fun onFilePicked(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            val contentUri: Uri? = when (requestCode) {
                PICK_FILES_REQUEST_CODE -> {
                    // The source listener is told Device before the result is checked, so it fires
                    // even if no URI is found in the end.
                    fileSourceTypeListener?.onSourceSelected(
                        com.welbevia.plugins.enums.CaptureSource.Device
                    )
                    val clipData: ClipData? = data?.clipData
                    // Pickers return several items through ClipData; if it is absent, for example
                    // when the user picked just one item, the code falls through to data.data.
                    if(clipData != null) {
                        val list: MutableList<String> = ArrayList()
                        // For example, three selected items give three URI strings in selection
                        // order, passed to success in one call.
                        for (i in 0 until clipData.itemCount) {
                            val imageUri: Uri = clipData.getItemAt(i).uri
                            list.add(imageUri.toString())
                        }
                        // A ClipData with zero items counts as a missing URI rather than an empty
                        // success.
                        if(list.isNotEmpty()) {
                            multiplelistener?.success(list)
                            resetPlugin()
                        } else {
                            propagateErrorAndReset(FilePickerError.FILE_URI_NULL)
                            loggerPlugin.logMessage(
                                this@FilePickerPluginImpl,
                                "Selected Images is zero or error happened-> activity is null: ${activity == null}, requestCode: $requestCode, resultCode: $resultCode, intent: ${data.toString()} "
                            )
                        }
                        return
                    }
                    data?.data
                }
                PICK_FILE_REQUEST_CODE -> {
                    fileSourceTypeListener?.onSourceSelected(
                            com.welbevia.plugins.enums.CaptureSource.Device
                    )
                    data?.data
                }
                IMAGE_CAPTURE_REQUEST_CODE -> {
                    fileSourceTypeListener?.onSourceSelected(
                            com.welbevia.plugins.enums.CaptureSource.Capture
                    )
                    capturedContentFilePath?.let {
                        Uri.fromFile(File(it))
                    }
                }
                VIDEO_RECORD_REQUEST_CODE -> {
                    fileSourceTypeListener?.onSourceSelected(
                            com.welbevia.plugins.enums.CaptureSource.Capture
                    )
                    data?.data
                }
                AUDIO_RECORD_REQUEST_CODE -> {
                    fileSourceTypeListener?.onSourceSelected(
                            com.welbevia.plugins.enums.CaptureSource.Capture
                    )
                    data?.data
                }
                else -> null
            }
            if (contentUri != null) {
                // Single results are still delivered as a one-element list, so the listener always
                // gets a list.
                multiplelistener?.success(listOf(contentUri.toString()))
                resetPlugin()
            } else {
                propagateErrorAndReset(FilePickerError.FILE_URI_NULL)
                loggerPlugin.logMessage(
                    this@FilePickerPluginImpl,
                    "could not retrieve selected file-> activity is null: ${activity == null}, requestCode: $requestCode, resultCode: $resultCode, intent: ${data.toString()} "
                )
            }
        } else {
            propagateErrorAndReset(FilePickerError.FILE_NOT_PICKED)
        }
    }
    
    /**
     * Single-type entry point. It marks the plugin busy without checking whether a request is
     * already open and never shows the chooser dialog. Doc always opens the document explorer
     * whatever the source, Device opens the media picker and Capture starts capture.
     */
    override fun openFilePicker(
        fileType: com.welbevia.plugins.enums.MediaType2,
        fileSource: com.welbevia.plugins.enums.CaptureSource?,
        allowMultiple: Boolean?,
        activity: Activity,
        iPluginCapabilityListener: StringListConverter
    ) {
        pluginState = AvailabilityStatus.UNAVAILABLE
        multiplelistener = iPluginCapabilityListener
        mActivity = activity
        
        when {
            fileType == MediaType2.Doc -> {
                pickFileByDefaultExplorer(mediaTypes = arrayListOf(fileType))
            }
            fileSource == CaptureSource.Device -> {
                pickFileWithPermission(doOnGranted = { pickMediaFile(fileType, allowMultiple) })
            }
            fileSource == CaptureSource.Capture -> {
                captureMediaWithPermission(fileType)
            }
        }
    }
    
    override fun openFilePicker(
        fileTypes: ArrayList<com.welbevia.plugins.enums.MediaType2>,
        allowMultiple: Boolean?,
        source: com.welbevia.plugins.enums.CaptureSource?,
        activity: Activity,
        iPluginCapabilityListener: StringListConverter
    ) {
        // A request is still open until resetPlugin runs, so this call is ignored and the current
        // listener stays in place.
        if (pluginState == AvailabilityStatus.UNAVAILABLE) return
        
        initFields(activity, iPluginCapabilityListener)
        
        // A null allowMultiple becomes false before it reaches the dialog or picker code.
        initiateFilePicking(mediaTypes = fileTypes, allowMultiple = allowMultiple == true, source)
    }
    
    override fun openFilePicker(
        fileTypes: ArrayList<com.welbevia.plugins.enums.MediaType2>,
        allowMultiple: Boolean?,
        source: com.welbevia.plugins.enums.CaptureSource?,
        activity: Activity,
        iPluginCapabilityListener: StringListConverter,
        iFileSourceTypeListener: com.welbevia.plugins.enums.SourceSelectionListener?
    ) {
        // Stored before delegating, so it is in place even when the delegated call returns early
        // because the plugin is busy.
        fileSourceTypeListener = iFileSourceTypeListener
        openFilePicker(fileTypes, allowMultiple, source, activity, iPluginCapabilityListener)
    }
    
    /**
     * Builds one picker intent for a list of types, used when the source is Device. Without the
     * photo picker, MIME filters are added only for exactly Image plus Video. Other lists get a
     * bare ACTION_PICK with no data or type set.
     */
    private fun pickMediaFile(mediaTypes: ArrayList<MediaType2>, allowMultiple: Boolean? = false) {
        val intent = Intent()
        val pickerUtil = PhotoPickerUtils
        if (pickerUtil.supportsPhotoPicker()) {
            // Use the system photo picker.
            loggerPlugin.logMessage(
                this,"picking media by Photo Picker"
            )
            pickerUtil.setupPickImagesIntentForTypes(
                intent,
                allowMultiple = allowMultiple == true,
                fileTypes = mediaTypes
            )
        } else {
            loggerPlugin.logMessage(
                this,"picking media by Media Store"
            )
            intent.action = Intent.ACTION_PICK
            // Multi-select is requested only on the MediaStore fallback here; on the photo picker
            // path setupPickImagesIntentForTypes receives the flag.
            if (allowMultiple == true) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (mediaTypes.size == 2 && mediaTypes.contains(MediaType2.Image) && mediaTypes.contains(
                    MediaType2.Video)) {
                intent.type = "*/*"
                val mimeTypeList = arrayOf(getMimeTypeByFileType(MediaType2.Image), getMimeTypeByFileType(MediaType2.Video))
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeList)
            }
        }
        // As in the single-type version, the request code follows allowMultiple, which decides
        // whether onFilePicked reads ClipData.
        mActivity?.startActivityForResult(
            intent,
            if (allowMultiple == true) PICK_FILES_REQUEST_CODE else PICK_FILE_REQUEST_CODE
        )
    }
}
