/*
 * Shows a React Native media tile that lets the user pick a file, optionally uploads it, and
 * displays a thumbnail with progress. A pick goes from startMediaPick through the picker plugin
 * into onFilePickedSuccessfully, which either previews the file (Pick) or starts an upload
 * (Upload). An upload goes to AWS through awsUploadPlugin when uploadToS3 is true, and otherwise
 * to uploadEndpoint through fileUploadPlugin. Upload callbacks move the view between the
 * in-progress, completed and not-started states and emit success or failure events to JavaScript.
 * Props such as actionType, supportedMediaTypes, awsData, postData and uploadEndpoint are read
 * only when a file arrives, so they must be set before the pick or setUploadFileUri call.
 */
package com.welbevia.reactnative.core.nativeComponents.mediatile

import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.ThemedReactContext
import com.google.gson.Gson
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.UploadCapability
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.SourceSelectionListener
import com.welbevia.plugins.enums.StringListConverter
import com.welbevia.reactnative.DrawableResources
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.mediatile.emitter.MediaTileViewEventEmitter
import com.welbevia.reactnative.core.nativeComponents.mediatile.models.MediaTileAction
import com.welbevia.reactnative.core.nativeComponents.mediatile.progressbar.ProgressBar
import com.welbevia.reactnative.core.nativeComponents.mediatile.utils.getMimeType
import com.welbevia.reactnative.core.nativeComponents.mediatile.utils.selectImageUrl
import com.welbevia.reactnative.processor.impl.NetworkCallDataProcessor
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.ReactLogger
import org.json.JSONObject

class ReactMediaTileView @JvmOverloads constructor(
    context: ThemedReactContext,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Filled by the picker's SourceSelectionListener and passed only to the AWS upload. It stays
     * null until the picker reports a source.
     */
    private var fileSource: CaptureSource? = null
    /**
     * Kept typed as ThemedReactContext because currentActivity and the event emitter need it,
     * while View.context is a plain Context.
     */
    internal val mContext: ThemedReactContext = context

    private var thumbnail: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var progressRing: android.widget.ProgressBar? = null
    private var progressText: TextView? = null
    /**
     * Built by setUploadMetaData and handed unchanged to the endpoint upload. It may still be null
     * when the upload starts.
     */
    var postData: NetworkPluginData? = null
    /**
     * The non-S3 upload runs only when this is non-null. Otherwise a picked file in Upload mode
     * produces no upload and no event.
     */
    var uploadEndpoint: String? = null
    /**
     * Must be set through setAwsData before an S3 upload, because the AWS path reads it with a
     * non-null assertion.
     */
    var awsData: JSONObject? = null

    /**
     * Set only after a Pick, or after an upload succeeds, and cleared by setViewInNotStartedState.
     * setPreviewImage renders from this value.
     */
    var selectedFileUri: Uri? = null

    var themeColor: String? = null

    /**
     * Only true selects the AWS path; both null and false fall through to the endpoint upload.
     */
    var uploadToS3: Boolean? = null
    var supportedMediaTypes: ArrayList<MediaType2> = arrayListOf()
    var actionType: MediaTileAction = MediaTileAction.Pick
    /**
     * A tri-state flag: only true keeps the thumbnail visible while uploading, while false and
     * null both hide it.
     */
    var thumbnailInProgress: Boolean? = null

    /**
     * Created on first use. setId touches it, so the view tag is applied as soon as React assigns
     * an id.
     */
    private val mediaTileViewEventEmitter by lazy {
        MediaTileViewEventEmitter(reactContext = mContext)
    }

    // PLUGINS
    private val filePickerPlugin by lazy { UcReactApplication.getInstance().filePickerPlugin }
    /**
     * Each plugin is resolved from the application singleton on first access, not at construction.
     */
    private val fileUploadPlugin by lazy { UcReactApplication.getInstance().fileUploadPlugin }
    private val awsUploadPlugin by lazy { UcReactApplication.getInstance().awsUploadPlugin }
    private val deviceInfoPlugin by lazy { UcReactApplication.getInstance().deviceInfoPlugin }
    private val loggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }
    private val appVariant by lazy { UcReactApplication.getInstance().appVariant }

    init {
        init()
    }

    /**
     * Classifies by substring of the MIME type, checked in the order audio, image, video. For
     * example, "image/jpeg" gives Image, while a null MIME type or "application/pdf" gives Doc.
     */
    private fun getSelectedMediaType(uri: Uri): MediaType2 {
        val type = getMimeType(context, uri)
        return when {
            type?.contains("audio") == true -> MediaType2.Audio
            type?.contains("image") == true -> MediaType2.Image
            type?.contains("video") == true -> MediaType2.Video
            else -> MediaType2.Doc
        }
    }

    /**
     * Inflates the layout with this view as the parent, then caches the children. findViewById
     * returns null for an id missing from the layout, which is why every later access uses ?.
     */
    private fun init() {
        inflate(context, LayoutIds.react_media_tile_layout, this)

        thumbnail = findViewById(ResourceIds.thumbnail)
        progressRing = findViewById(ResourceIds.progress_ring)
        progressBar = findViewById(ResourceIds.progress_bar)
        progressText = findViewById(ResourceIds.progress_text)
    }

    private fun onFilePickedSuccessfully(contentUri: Uri) {
        // Any action other than Pick or Upload is ignored.
        when (actionType) {
            MediaTileAction.Pick -> {
                selectedFileUri = contentUri
                setPreviewImage()
            }
            MediaTileAction.Upload -> {
                // Without a current activity, nothing is uploaded and no event is emitted.
                val activity = mContext.currentActivity
                activity?.let {
                    if (uploadToS3 == true) {
                        awsUploadPlugin.uploadToAws(activity, awsData!!, contentUri, object : CallDataMapper {
                            override fun onProgressChanged(value: Float?) {
                                // The float progress is truncated, not rounded, so 42.9f shows as
                                // 42.
                                progressBar?.setProgress(value!!.toInt())
                                ImageUtils.measureAndLayout(this@ReactMediaTileView)
                            }

                            override fun onCancelled() {

                            }

                            // The view resets before the failure event, so JavaScript sees an
                            // empty tile when it is notified.
                            override fun onError(error: JSONObject?) {
                                setViewInNotStartedState()
                                val errorMessage: String? = error?.getString("error")
                                mediaTileViewEventEmitter.emitUploadFailure(errorMessage)
                            }

                            override fun onCompletion(data: JSONObject?) {
                                selectedFileUri = contentUri
                                setPreviewImage()
                                // A null result still emits success, carrying an empty map.
                                val writableMap = data?.let { JsonConverter.toWritableMap(it) } ?: WritableNativeMap()
                                mediaTileViewEventEmitter.emitUploadSuccess(writableMap)
                            }

                            // While the file is prepared, the ring spins indeterminately, the text
                            // is hidden, and the bar is shown in place of the thumbnail.
                            override fun filePreparationStarted() {
                                progressRing?.isIndeterminate = true
                                progressText?.visibility = View.INVISIBLE
                                thumbnail?.visibility = View.GONE
                                progressBar?.visibility = View.VISIBLE
                                ImageUtils.measureAndLayout(this@ReactMediaTileView)

                            }

                            // After preparation the bar is hidden as well; onStarted shows it
                            // again through setViewInProgressState.
                            override fun filePreparationCompleted() {
                                progressRing?.isIndeterminate = false
                                progressText?.visibility = View.VISIBLE
                                thumbnail?.visibility = View.GONE
                                progressBar?.visibility = View.GONE
                                ImageUtils.measureAndLayout(this@ReactMediaTileView)
                            }

                            override fun onStarted(taskSize: Int) {
                                setViewInProgressState()
                            }
                        }, fileSource)
                    } else {
                        if (uploadEndpoint != null) {
                            // The sixth argument is an empty HashMap. The MIME-derived media type
                            // is sent together with the uri and postData.
                            fileUploadPlugin.uploadFile(
                                    activity,
                                    uploadEndpoint!!,
                                    getSelectedMediaType(contentUri),
                                    contentUri,
                                    postData,
                                    HashMap(),
                                    object : UploadCapability<JSONObject, Throwable> {
                                        override fun start() {
                                            setViewInProgressState()
                                        }

                                        override fun success(s: JSONObject) {
                                            selectedFileUri = contentUri
                                            setPreviewImage()
                                            val writableMap = JsonConverter.toWritableMap(s)
                                            // toWritableMap may return null, so an empty map is
                                            // sent instead.
                                            mediaTileViewEventEmitter.emitUploadSuccess(writableMap ?: WritableNativeMap())
                                        }

                                        override fun error(e: Throwable) {
                                            setViewInNotStartedState()
                                            mediaTileViewEventEmitter.emitUploadFailure(e.message)
                                        }

                                        override fun onProgress(progress: Int) {
                                            progressBar?.setProgress(progress)
                                            ImageUtils.measureAndLayout(this@ReactMediaTileView)
                                        }
                                    }
                            )
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns without effect if no uri is selected. Images and videos are loaded straight from the
     * uri, while audio and any other type get a bundled icon scaled with FitCenter. Only the icon
     * loads use those options.
     */
    private fun setPreviewImage() {
        selectedFileUri?.run {
            // This return leaves setPreviewImage entirely, because run is inline, so the completed
            // state is not applied when the context is gone.
            if (!ImageUtils.isContextAlive(mContext)) return
            val mediaType = getSelectedMediaType(this)
            val transformationList = mutableListOf<BitmapTransformation>(FitCenter())
            val options = RequestOptions().transform(MultiTransformation(transformationList))
            when (mediaType) {
                MediaType2.Image -> {
                    thumbnail?.run {
                        Glide.with(mContext).load(selectedFileUri).into(this)
                    }
                }
                MediaType2.Video -> {
                    thumbnail?.run {
                        Glide.with(mContext).load(selectedFileUri).into(this)
                    }
                }
                MediaType2.Audio -> {
                    thumbnail?.run {
                        Glide.with(mContext)
                            .load(
                                ContextCompat.getDrawable(
                                    this@ReactMediaTileView.context,
                                    DrawableResources.ic_music_orion
                                )
                            )
                            .apply(options)
                            .into(this)
                    }
                }
                else -> {
                    thumbnail?.run {
                        Glide.with(mContext)
                            .load(
                                ContextCompat.getDrawable(
                                    this@ReactMediaTileView.context,
                                    DrawableResources.ic_file_orion
                                )
                            )
                            .apply(options)
                            .into(this)
                    }
                }
            }
            // Runs after the Glide request is queued, not after the image has loaded.
            setViewInCompletedState()
        }
    }

    /**
     * Shows the progress bar and sets thumbnail visibility from thumbnailInProgress. It does not
     * change selectedFileUri or the progress value.
     */
    private fun setViewInProgressState() {
        thumbnailInProgress?.let {
            if (it) {
                thumbnail?.visibility = View.VISIBLE
            } else {
                thumbnail?.visibility = View.GONE
            }
        } ?: run {
            thumbnail?.visibility = View.GONE
        }
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Resets the bar to 0 so that the next upload starts from an empty bar.
     */
    private fun setViewInCompletedState() {
        thumbnail?.visibility = View.VISIBLE
        progressBar?.setProgress(0)
        progressBar?.visibility = View.GONE
        ImageUtils.measureAndLayout(this)
    }

    /**
     * Clearing selectedFileUri here means a later setPreviewImage does nothing until a new file is
     * picked or uploaded.
     */
    private fun setViewInNotStartedState() {
        selectedFileUri = null
        thumbnail?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        ImageUtils.measureAndLayout(this)
    }

    fun deleteMedia() {
        setViewInNotStartedState()
    }

    public override fun setId(id: Int) {
        super.setId(id)
        // The ?. is redundant on this non-null lazy value. Accessing it creates the emitter if
        // needed and tags it with the view id.
        mediaTileViewEventEmitter?.setViewTag(id)
    }

    fun setColor(color: String) {
        ReactLogger.log("MediaTile: ", "setColor called")
        this.themeColor = color
    }

    /**
     * Replaces the previous list. Strings that match no MediaType2.type are dropped, and repeated
     * strings add repeated entries.
     */
    fun setMediaTypes(mediaTypes: ReadableArray) {
        supportedMediaTypes.clear()
        (0 until mediaTypes.size()).forEach {
            val mediaType = MediaType2.values().find { mediaType ->
                mediaType.type == mediaTypes.getString(it)
            }
            if (mediaType != null) {
                supportedMediaTypes.add(mediaType)
            }
        }
    }

    /**
     * A null map is ignored. The map goes through JSON into a PictureObject, and selectImageUrl
     * chooses a URL using the view's current width, which is 0 if the view has not been laid out
     * yet.
     */
    fun setThumbnail(thumbnailMap: ReadableMap?) {
        if (thumbnailMap == null) return
        val thumbnailJson = JsonConverter.toBodyJson(thumbnailMap)
        val thumbnailObject = Gson().fromJson(thumbnailJson.toString(), PictureObject::class.java)
        thumbnailObject?.run {
            val transformationList = mutableListOf<BitmapTransformation>(CenterCrop())
            val options = RequestOptions().transform(MultiTransformation(transformationList))
            if (ImageUtils.isContextAlive(mContext)) {
                thumbnail?.run {
                    Glide.with(mContext)
                        .load(selectImageUrl(thumbnailObject, appVariant, deviceInfoPlugin, this@ReactMediaTileView.width))
                        .apply(options)
                        .into(this)
                }
                // Only reached while the context is alive, so a dead context leaves the tile's
                // visibility unchanged.
                setViewInCompletedState()
            }
        }
    }

    fun setUploadFileUri(fileUri: String, upload: Boolean?) {
        // When upload is true, the uri is handled as a freshly picked file and follows actionType.
        // When upload is false or null, the tile only switches to the in-progress look and no
        // transfer starts.
        if (upload == true) onFilePickedSuccessfully(Uri.parse(fileUri)) else setViewInProgressState()
    }

    fun setUploadMetaData(metaData: ReadableMap) {
        // A new parser is created on each call, and its result replaces any earlier postData.
        postData = NetworkCallDataProcessor().parseNetworkCallData(metaData)
    }

    fun startMediaPick() {
        val activity = mContext.currentActivity
        activity?.run {
            // Passes the supported types together with fixed false and null arguments. Results
            // arrive through the two callback objects.
            filePickerPlugin.openFilePicker(
                supportedMediaTypes,
                false,
                null,
                activity,
                object : StringListConverter {
                    override fun success(response: List<String?>?) {
                        // Null entries are dropped and only the first remaining uri is used. The
                        // select-success event is emitted before any preview or upload begins.
                        val uris = response.orEmpty().filterNotNull()
                        mediaTileViewEventEmitter.emitFileSelectSuccess(uris[0])
                        onFilePickedSuccessfully(Uri.parse(uris[0]))
                    }

                    override fun error(e: String?) {
                        // A null error message is sent to JavaScript as an empty string.
                        mediaTileViewEventEmitter.emitFileSelectFailure(e ?: "")
                    }
                },
                object : SourceSelectionListener {
                    override fun onSourceSelected(source: CaptureSource?) {
                        // Records the capture source for the next AWS upload; it is not reset
                        // between picks.
                        fileSource = source
                    }
                }
            )
        } ?: let {
            // With no current activity, the picker is not opened and the failure goes only to the
            // logger plugin, not to JavaScript.
            LoggerPluginData().run {
                key1 = "functionName"
                key1Value = "startMediaPick"
                key2 = "message"
                key2Value = "current activity is null"
                loggerPlugin.logEvent("MediaTileComponent", this)
            }
        }

    }

    fun setAwsData(data: ReadableMap) {
        // Stored as JSON and read only by the S3 path when a file arrives.
        awsData = JsonConverter.toBodyJson(data)
    }

    fun setThumbnailInProgress(inProgress: Boolean) {
        // Also forces an indeterminate ring with hidden text straight away, whether or not an
        // upload is running.
        this.thumbnailInProgress = inProgress
        progressRing?.isIndeterminate = true
        progressText?.visibility = View.INVISIBLE
    }

}
