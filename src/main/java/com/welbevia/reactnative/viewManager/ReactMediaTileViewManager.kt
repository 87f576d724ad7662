/*
 * Exposes a native media tile as the "MediaTile" React Native component, for picking and uploading
 * a file. Most prop setters ignore null or unrecognised values, so the view's current state stays
 * as it was rather than being cleared. The exception is the thumbnail, which passes null through.
 * Upload settings such as the endpoint, metadata and AWS data are handed to the view, which the
 * startMediaPick and onDelete commands then drive.
 */
package com.welbevia.reactnative.viewManager

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.welbevia.reactnative.core.nativeComponents.mediatile.ReactMediaTileView
import com.welbevia.reactnative.core.nativeComponents.mediatile.emitter.MediaTileViewEventEmitter
import com.welbevia.reactnative.core.nativeComponents.mediatile.models.MediaTileAction
import com.welbevia.reactnative.processor.impl.getBooleanOrNull
import com.welbevia.reactnative.processor.impl.getStringOrNull
import org.json.JSONException

class ReactMediaTileViewManager : ViewGroupManager<ReactMediaTileView>() {

    companion object {

        private const val PROP_UPLOAD_END_POINT = "uploadEndPoint"
        private const val PROP_FILE = "selectedFile"
        private const val URI = "uri"
        private const val UPLOAD = "upload"
        private const val UPLOAD_TO_S3 = "uploadToS3"
        private const val PROP_THEME_COLOR = "themeColor"
        private const val PROP_THUMBNAIL = "thumbnail"
        private const val PROP_THUMBNAIL_IN_PROGRESS = "showThumbnailInProgress"
        private const val PROP_ACTION_TYPE = "actionType"
        private const val PROP_SUPPORTED_MEDIA_TYPES = "supportedMediaTypes"
        private const val PROP_UPLOAD_META_DATA = "uploadMetaData"
        private const val AWS_DATA = "awsData"

        private const val REACT_VIEW_COMPONENT = "MediaTile"
    }

    /**
     * This id and DELETE_MEDIA are both exported in getCommandsMap and matched in receiveCommand,
     * so the two must stay distinct.
     */
    private var START_MEDIA_PICK = 0
    private val DELETE_MEDIA = 1

    @Throws(JSONException::class)
    @ReactProp(name = AWS_DATA)
    fun setAwsData(view: ReactMediaTileView, map: ReadableMap?) {
        map?.let {
            view.setAwsData(it)
        }
    }

    @ReactProp(name = PROP_ACTION_TYPE)
    fun setMediaTileActionType(view: ReactMediaTileView, actionType: String) {
        // Matches the incoming string against each MediaTileAction's type; an unknown string
        // matches nothing and leaves the view's current action type unchanged.
        val mediaTileAction = MediaTileAction.values().firstOrNull { it.type == actionType }
        mediaTileAction?.let {
            view.actionType = it
        }
    }

    @ReactProp(name = PROP_SUPPORTED_MEDIA_TYPES)
    fun setMediaTypes(view: ReactMediaTileView, mediaTypes: ReadableArray) {
        view.setMediaTypes(mediaTypes)
    }

    @ReactProp(name = PROP_THEME_COLOR)
    fun setThemeColor(view: ReactMediaTileView, themeColor: String) {
        view.themeColor = themeColor
    }

    @Throws(JSONException::class)
    @ReactProp(name = PROP_THUMBNAIL)
    fun setThumbnail(view: ReactMediaTileView, map: ReadableMap?) {
        // Unlike the other map props, a null thumbnail is passed through, so the view itself
        // decides what a cleared thumbnail means.
        view.setThumbnail(map)
    }

    @ReactProp(name = PROP_THUMBNAIL_IN_PROGRESS)
    fun setThumbnailInProgress(view: ReactMediaTileView, thumbnailInProgress: Boolean?) {
        thumbnailInProgress?.let {
            view.setThumbnailInProgress(it)
        }
    }

    @ReactProp(name = PROP_UPLOAD_END_POINT)
    fun setUploadEndPoint(view: ReactMediaTileView, uploadEndPoint: String?) {
        uploadEndPoint?.let {
            view.uploadEndpoint = it
        }
    }

    @ReactProp(name = PROP_FILE)
    fun setUploadFileUri(view: ReactMediaTileView, map: ReadableMap?) {
        map?.let {
            val uri = map.getStringOrNull(URI)
            uri?.let {
                view.setUploadFileUri(uri, map.getBooleanOrNull(UPLOAD))
            }
        }
    }

    @ReactProp(name = PROP_UPLOAD_META_DATA)
    fun setUploadMetaData(view: ReactMediaTileView, map: ReadableMap?) {
        map?.let {
            view.setUploadMetaData(map)
        }
    }

    @ReactProp(name = UPLOAD_TO_S3)
    fun setUploadToS3(view: ReactMediaTileView, uploadToS3: Boolean?) {
        // Nullable Boolean so that a missing value leaves the view's current setting alone instead
        // of forcing false.
        uploadToS3?.let { view.uploadToS3 = it }
    }

    override fun getCommandsMap(): MutableMap<String, Int> {
        return mutableMapOf(
                "startMediaPick" to START_MEDIA_PICK,
                "onDelete" to DELETE_MEDIA
        )
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        MediaTileViewEventEmitter.getEventNames().forEach { event ->
            builder.put(event, MapBuilder.of("registrationName", event))
        }
        return builder.build()
    }

    override fun getName(): String {
        return REACT_VIEW_COMPONENT
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactMediaTileView {
        return ReactMediaTileView(reactContext)
    }

    override fun receiveCommand(view: ReactMediaTileView, commandId: Int, args: ReadableArray?) {
        // With a null argument array, neither the local commands nor the base class handler run.
        args ?: return
        when(commandId) {
            START_MEDIA_PICK -> {
                view.startMediaPick()
            }
            DELETE_MEDIA -> {
                view.deleteMedia()
            }
        }
        // Called after the local handling for every id, including the two handled above, so the
        // base class also sees each command.
        super.receiveCommand(view, commandId, args)
    }
}
