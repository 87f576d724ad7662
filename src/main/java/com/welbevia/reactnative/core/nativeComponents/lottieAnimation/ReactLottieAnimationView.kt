/*
 * Shows a Lottie animation in a React Native view, loading it from a zipped remote source, a plain
 * remote URL or a local resource depending on the loading strategy. The setters only store props
 * in fields. onAttachedToWindow reads those fields, starts the load, applies the playback options
 * and plays if autoplay is on. The zip path downloads on an IO coroutine, unzips the JSON,
 * rewrites image asset URLs to match the view width, and then applies the JSON on the main thread.
 * Glide fetches image assets, delegates resolve fonts and braced text placeholders, and events
 * reach React only when the view was built with a ReactContext.
 */
package com.welbevia.reactnative.core.nativeComponents.lottieAnimation

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.TextDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.lottieAnimation.emitter.LottieAnimationEventEmitter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.zip.ZipInputStream
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * A LottieAnimationView whose source and playback options arrive as separate props and take effect
 * only on attach. Only the ReactContext constructor wires up events, image loading, fonts and
 * text.
 */
class ReactLottieAnimationView : LottieAnimationView {
    /**
     * Raw resource id used for LOCAL loading; a null id and a zero id both end in a "no file
     * found" failure.
     */
    private var localResourceId: Int? = null
    /**
     * Used only in failure messages and event payloads, never to load anything.
     */
    private var localResourceFileName: String? = null
    private var remoteSourceUrl: String? = null
    /**
     * Under the REMOTE strategy this takes precedence over remoteSourceUrl whenever it is
     * non-empty; it must point to a zip that holds the animation JSON.
     */
    internal var optimisedRemoteSrcUrl: String? = null
    /**
     * Resolved on first use, so the application instance must exist before anything is logged.
     */
    private val loggerPlugin by lazy(LoggerPluginProvider)
    private val downloadPlugin by lazy(DownloadPluginProvider)
    /**
     * Fallback target width for sizing image assets while the view has not been measured yet.
     */
    private var widthParam = 0
    /**
     * Defaults to true, so the animation plays on attach unless a prop turns this off.
     */
    private var autoPlayAnimation = true
    private var animationLoadingStrategy = ImageLoadingStrategy.REMOTE
    private var animationScaleType: ImageView.ScaleType? = null
    /**
     * These nullable options are applied only when set; null leaves the library's own default in
     * place.
     */
    private var repeatCount: Int? = null
    private var repeatMode: Int? = null
    private var animationLoop: Boolean? = null
    private var dynamicTextMap: Map<String, String>? = null
    private var animationSpeed: Float? = null

    /**
     * Stays null for views built without a ReactContext, and in that case every emit call is
     * skipped.
     */
    private var lottieViewEmitter: LottieAnimationEventEmitter? = null
    /**
     * Shared by every download this view starts; once cleanResources cancels it, coroutines
     * launched in it no longer run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    companion object {
        private const val LOTTIE_JSON_EXTENSION = ".json"
        private const val LOTTIE_JSON_FIELDS_ASSETS = "assets"
        private const val LOTTIE_JSON_FIELDS_SRC = "src"
        // The key "w" is read both as the width of the animation root and as the width of each
        // asset.
        private const val LOTTIE_JSON_FIELDS_WIDTH = "w"
        // The text delegate treats text wrapped in these markers as a placeholder.
        private const val LOTTIE_JSON_FIELDS_IMAGE_PATH = "p"
        private const val LOTTIE_JSON_FIELDS_IMAGE_DOMAIN = "u"
        private const val REMOTE_SRC_NULL_ERR_STRING = "remote source object is null"
        private const val EVENT_DATA_KEY_MESSAGE = "message"
        private const val EVENT_DATA_KEY_REMOTE_URL = "remoteUrl"
        private const val EVENT_DATA_KEY_LOCAL_FILE_NAME = "localFileName"
        private const val EVENT_DATA_KEY_LOADING_STRATEGY = "loadingStrategy"
        private const val EVENT_DATA_VALUE_ANIMATION_SUCCESS = "Animation loaded successfully"
        private const val EVENT_DATA_VALUE_ANIMATION_FAILED = "Animation loading failed with exception: "
        private const val EVENT_DATA_VALUE_ANIMATION_STARTED = "Animation started"
        private const val EVENT_DATA_VALUE_ANIMATION_PAUSED = "Animation paused"
        private const val EVENT_DATA_VALUE_ANIMATION_REPEATED = "Animation repeated"
        private const val IMAGE_FOLDER_PATH = "/images"
        private const val DYNAMIC_TEXT_PREFIX = "{{"
        private const val DYNAMIC_TEXT_SUFFIX = "}}"
    }

    /**
     * Loading waits until attach, so every prop set before attachment is already in place when the
     * source is chosen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkAttributesAndLoadAnimation()
    }

    /**
     * Loads from the source that the strategy selects, then applies scale, repeat, loop and speed,
     * and plays if autoplay is on. The options are applied whether or not the load succeeded. Each
     * branch reports a failure once. A thrown exception goes to the emitter when one exists;
     * otherwise the generic failure is emitted and logged.
     */
    private fun checkAttributesAndLoadAnimation() {
        when (animationLoadingStrategy) {
            ImageLoadingStrategy.REMOTE -> {
                // A non-empty optimised zip URL wins; otherwise the plain remote URL is used.
                if (optimisedRemoteSrcUrl.isNullOrEmpty().not()) {
                    // success also becomes true when an existing emitter received the exception,
                    // which keeps the generic failure below from being sent a second time.
                    var success = false
                    optimisedRemoteSrcUrl?.let {
                        try {
                            // This call only launches a coroutine and returns, so download and
                            // unzip errors are logged inside its callback and are not caught here.
                            setAnimationFromZip(it)
                            success = true
                        } catch (e: Exception) {
                            lottieViewEmitter?.let { emitter ->
                                emitter.emitAnimationFailure(getEventData("$EVENT_DATA_VALUE_ANIMATION_FAILED${e.localizedMessage}"))
                                success = true
                            }
                        }
                    }
                    // Reached with success false when no emitter was present to receive a thrown
                    // exception.
                    if (success.not())
                        emitAndLogFailureEvent(REMOTE_SRC_NULL_ERR_STRING)
                } else {
                    var success = false
                    // A null URL skips the block and leaves success false, so the "remote source
                    // object is null" failure is reported.
                    remoteSourceUrl?.let {
                        try {
                            // Lottie fetches this URL asynchronously, so network errors arrive
                            // later through the failure listener rather than as exceptions here.
                            setAnimationFromUrl(it)
                            success = true
                        } catch (e: Exception) {
                            lottieViewEmitter?.let { emitter ->
                                emitter.emitAnimationFailure(getEventData("$EVENT_DATA_VALUE_ANIMATION_FAILED${e.localizedMessage}"))
                                success = true
                            }
                        }
                    }
                    if (success.not()) emitAndLogFailureEvent(REMOTE_SRC_NULL_ERR_STRING)
                }
            }
            ImageLoadingStrategy.LOCAL -> {
                var success = false
                // A null id skips the whole block; success stays false and the missing-file
                // failure is reported once below.
                localResourceId?.let {
                    // A zero id counts as not found; success is set so the check below does not
                    // report it again.
                    if (it != 0) {
                        try {
                            setAnimation(it)
                            success = true
                        } catch (e: Exception) {
                            lottieViewEmitter?.let { emitter ->
                                emitter.emitAnimationFailure(getEventData("$EVENT_DATA_VALUE_ANIMATION_FAILED${e.localizedMessage}"))
                                success = true
                            }
                        }
                    }
                    else {
                        emitAndLogFailureEvent("no file found with filename $localResourceFileName")
                        success = true
                    }
                }
                if(success.not()) emitAndLogFailureEvent("no file found with filename $localResourceFileName")
            }
            else -> {

            }
        }

        animationScaleType?.let { scaleType = it }
        repeatCount?.let { setRepeatCount(it) }
        repeatMode?.let { setRepeatMode(it) }
        animationLoop?.let { loop(it) }
        animationSpeed?.let { speed = it }
        // Listeners are attached right before playing, so start, end and repeat events reach
        // React.
        if (autoPlayAnimation) {
            setupProgressListeners()
            playAnimation()
        }
    }

    /**
     * Emits the failure to React when an emitter exists and always logs it as an exception, using
     * the same message in both places.
     */
    private fun emitAndLogFailureEvent(errorText: String) {
        lottieViewEmitter?.emitAnimationFailure(getEventData("$EVENT_DATA_VALUE_ANIMATION_FAILED $errorText"))
        loggerPlugin.logException(Exception("$EVENT_DATA_VALUE_ANIMATION_FAILED $errorText"))
    }

    /**
     * Constructors without a ReactContext leave the emitter null and install no image, font or
     * text delegate.
     */
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    /**
     * Creates the emitter and installs a failure listener that only logs. setupProgressListeners
     * later replaces that listener with one that emits to React.
     */
    constructor(context: ReactContext) : super(context) {
        lottieViewEmitter = LottieAnimationEventEmitter(context)
        setFailureListener {
            loggerPlugin.logException(Exception(it))
        }
        imageAssetsFolder = IMAGE_FOLDER_PATH
        setDelegatesForImagesInLottie()
        setAllConfigurableText()
    }

    /**
     * Rewrites every asset that has a "src" object so Lottie loads an image sized for this view;
     * assets without one are kept unchanged. The target width is the asset width times the view
     * width divided by the animation width, rounded up. For example, an asset 300 wide, a view 540
     * wide and an animation 1080 wide give ceil(300*540/1080) = 150.
     */
    private fun fixImageUrlsInLottieJson(jsonObject: JSONObject): JSONObject {
        // getJSONArray throws when "assets" is missing; unzipFile catches the exception, logs it
        // and returns an empty string.
        val assetsArray = jsonObject.getJSONArray(LOTTIE_JSON_FIELDS_ASSETS)
        val newAssetsArray = JSONArray()
        // optInt gives 0 when the root has no "w". The division then yields an infinite double, so
        // offsetWidth becomes Int.MAX_VALUE, or 0 when the asset width is also 0.
        val jsonAnimationWidth = jsonObject.optInt(LOTTIE_JSON_FIELDS_WIDTH)
        // measuredWidth is 0 before the first measure pass, so the width supplied through
        // widthParam is used until then.
        val assetWidth = if (measuredWidth > 0) measuredWidth else widthParam
        if (assetsArray.length() > 0) {
            for (index in 0 until assetsArray.length()) {
                val asset = assetsArray.getJSONObject(index)
                if (!asset.isNull(LOTTIE_JSON_FIELDS_SRC)) {
                    val image = asset.get(LOTTIE_JSON_FIELDS_SRC)
                    // The src value is parsed with Gson into a PictureObject, and getImageUrl
                    // chooses a URL for the computed width from it.
                    val pictureObject = Gson().fromJson(image.toString(), PictureObject::class.java)
                    val offsetWidth =
                        ceil((asset.optInt(LOTTIE_JSON_FIELDS_WIDTH) * assetWidth).toDouble() / jsonAnimationWidth).toInt()
                    val url: String? = ImageUtils.ImageHelper.getImageUrl(pictureObject, offsetWidth)
                    // A null or empty URL leaves the asset's existing "p" and "u" values in place.
                    if (!url.isNullOrEmpty()) {
                        // The URL is split at its last slash; for example, "x/y/z.png" gives
                        // "z.png" as "p" and "x/y/" as "u".
                        val fileName = url.substring(url.lastIndexOf("/") + 1)
                        val fileUrl = url.substring(0, url.lastIndexOf("/") + 1)
                        asset.put(LOTTIE_JSON_FIELDS_IMAGE_PATH, fileName)
                        asset.put(LOTTIE_JSON_FIELDS_IMAGE_DOMAIN, fileUrl)
                    }
                }
                newAssetsArray.put(asset)
            }
        }
        // Replaces the array with a rebuilt one that holds the same asset objects in the same
        // order.
        jsonObject.put(LOTTIE_JSON_FIELDS_ASSETS, newAssetsArray)
        return jsonObject
    }

    /**
     * Builds the payload for every emitted event: the strategy value and the message, plus the
     * remote URL for REMOTE or the local file name for LOCAL. The REMOTE payload carries
     * remoteSourceUrl even when the optimised zip was the one loaded.
     */
    private fun getEventData(msg: String): WritableMap {
        val eventData = Arguments.createMap()
        eventData.putString(EVENT_DATA_KEY_LOADING_STRATEGY, animationLoadingStrategy.value)
        eventData.putString(EVENT_DATA_KEY_MESSAGE, msg)
        when (animationLoadingStrategy) {
            ImageLoadingStrategy.REMOTE -> {
                eventData.putString(EVENT_DATA_KEY_REMOTE_URL, remoteSourceUrl)
            }
            ImageLoadingStrategy.LOCAL -> {
                eventData.putString(EVENT_DATA_KEY_LOCAL_FILE_NAME, localResourceFileName)
            }
            else -> {

            }
        }
        return eventData
    }

    /**
     * Only stored here; it is read when the zip JSON is rewritten and the view has no measured
     * width yet.
     */
    fun setWidthParam(widthParam: Int) {
        this.widthParam = widthParam
    }

    /**
     * Takes effect on the next attach; with a null or zero id, the failure message reports
     * fileName.
     */
    fun setLocalAnimationSource(resId: Int?, fileName: String) {
        this.localResourceId = resId
        this.localResourceFileName = fileName
    }

    fun setRemoteAnimationSource(remoteSource: String) {
        remoteSourceUrl = remoteSource
    }

    /**
     * Set before attach so that the zip path is used instead of the plain remote URL.
     */
    fun setOptimisedRemoteAnimationSource(remoteSource: String) {
        optimisedRemoteSrcUrl = remoteSource
    }

    fun setAnimationLoadingStrategy(loadingStrategy: ImageLoadingStrategy) {
        this.animationLoadingStrategy = loadingStrategy
    }

    fun setAutoPlay(autoPlayAnimation: Boolean) {
        this.autoPlayAnimation = autoPlayAnimation
    }

    fun setCustomScaleType(scaleType: ImageView.ScaleType) {
        animationScaleType = scaleType
    }

    fun setCustomRepeatCount(count: Int) {
        repeatCount = count
    }

    fun setCustomRepeatMode(mode: Int) {
        repeatMode = mode
    }

    fun setCustomLoop(loopAnimation: Boolean) {
        animationLoop = loopAnimation
    }

    /**
     * Downloads the zip on the IO scope through the download plugin, unzips it, and applies the
     * resulting JSON on the main thread. fileName keeps the leading slash: "x/anim.zip" gives
     * "/anim.zip".
     */
    private fun setAnimationFromZip(zipUrl: String) {
        coroutineScope.launch {
            val fileName = zipUrl.substring(zipUrl.lastIndexOf("/"))
            downloadPlugin.download(zipUrl, "", fileName, context, object : PluginCallback<Any, Any> {
                override fun error(error: Any?) {
                    // The error is cast to Exception before logging, so the plugin must report an
                    // Exception here.
                    loggerPlugin.logException(error as Exception)
                }

                override fun success(response: Any?) {
                    // A successful response must be the raw bytes of the zip.
                    val bytes = response as ByteArray
                    try {
                        val json = unzipFile(bytes)
                        // the animation has to be applied on the main thread
                        CoroutineScope(Dispatchers.Main).launch {
                            // Passing a null cache key means the parsed composition is not cached
                            // by key.
                            setAnimationFromJson(json, null)
                        }
                    } catch (e: Exception) {
                        loggerPlugin.logException(e)
                    }
                }
            })
        }
    }

    /**
     * For each image asset, starts an asynchronous Glide load and immediately hands Lottie a 1x1
     * placeholder bitmap. When Glide delivers, updateBitmap swaps the real image into the asset by
     * its id.
     */
    private fun setDelegatesForImagesInLottie() {
        setImageAssetDelegate { imageAssets: LottieImageAsset? ->
            var remoteBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            var url: String? = null

            if (imageAssets != null)
                // dirName and fileName come from the "u" and "p" fields that
                // fixImageUrlsInLottieJson rewrote, so together they form the full image URL.
                url = imageAssets.dirName + imageAssets.fileName

            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        try {
                            // If updateBitmap throws, the error is logged twice: once as an
                            // exception and once as a warning with the URL details.
                            imageAssets?.let { updateBitmap(it.id, resource) }
                            remoteBitmap = resource
                        } catch (e: Exception) {
                            loggerPlugin.logException(Exception(e))
                            /** log with details */
                            loggerPlugin.logWarning(
                                this,
                                "failed to updateBitmap. asset url: $url, optimisedRemoteSrcUrl: $optimisedRemoteSrcUrl " +
                                        "resource: $resource, transition: $transition"
                            )
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        loggerPlugin.logException(Exception("Image in lottie failed to load: url:$url"))
                    }
                })

            // This returns the placeholder that is current at the moment of return; later
            // assignments to remoteBitmap do not change the bitmap Lottie already received.
            remoteBitmap
        }
    }

    /**
     * Manual play for when autoplay is off, since autoplay already started playback on attach.
     * Passing false does not pause the animation.
     */
    fun mPlayAnimation(playAnimation: Boolean) {
        if (!autoPlayAnimation && playAnimation) {
            setupProgressListeners()
            playAnimation()
        }
    }

    /**
     * Replaces the logging-only failure listener with one that emits to React, then maps start,
     * end and repeat to events; cancel is ignored. Reaching the end of the animation is reported
     * as a success.
     */
    private fun setupProgressListeners() {
        setFailureListener {
            lottieViewEmitter?.emitAnimationFailure(getEventData("$EVENT_DATA_VALUE_ANIMATION_FAILED ${it.localizedMessage}"))
        }
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lottieViewEmitter?.emitAnimationStart(getEventData(EVENT_DATA_VALUE_ANIMATION_STARTED))
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieViewEmitter?.emitAnimationSuccess(getEventData(EVENT_DATA_VALUE_ANIMATION_SUCCESS))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                lottieViewEmitter?.emitAnimationRepeat(getEventData(EVENT_DATA_VALUE_ANIMATION_REPEATED))
            }
        })
    }

    /**
     * Read by the text delegate each time a text layer asks for its text, not at the moment it is
     * set.
     */
    fun setDynamicTextMap(textMap: Map<String, String>) {
        this.dynamicTextMap = textMap
    }

    fun setAnimationSpeed(animationSpeed: Float) {
        this.animationSpeed = animationSpeed
    }

    /**
     * Joins the text of every entry whose name contains ".json" and parses the result as a single
     * JSON object, so the archive should hold exactly one such entry. On any error it logs the
     * exception and returns an empty string.
     */
    private fun unzipFile(bytes: ByteArray): String {
        val zipInputStream = ZipInputStream(ByteArrayInputStream(bytes))
        try {
            val jsonBuilder = StringBuilder()

            // every json entry of the zip is collected into one string
            while (true) {
                val zipEntry = zipInputStream.nextEntry ?: break
                val entryName = zipEntry.name
                if (entryName != null && entryName.contains(LOTTIE_JSON_EXTENSION)) {
                    // readText stops at the end of the current entry. The reader is never closed,
                    // so the zip stream stays open for the next entry.
                    val jsonString = InputStreamReader(zipInputStream, Charsets.UTF_8).readText()
                    jsonBuilder.append(jsonString)
                }
                zipInputStream.closeEntry()
            }
            // If no entry matched, the builder is empty and parsing throws, which leads to the
            // empty-string return.
            val finalJson = JSONObject(jsonBuilder.toString())
            return fixImageUrlsInLottieJson(finalJson).toString()
        } catch (e: Exception) {
            loggerPlugin.logException(e)
            zipInputStream.close()
            return ""
        }
    }

    /**
     * Cancels pending download coroutines; a main-thread step already launched in its own scope
     * still runs.
     */
    fun cleanResources() {
        if (coroutineScope.isActive) coroutineScope.cancel()
    }

    /**
     * Keeps the emitter's tag in step with the view id, so events are addressed with the current
     * id.
     */
    override fun setId(id: Int) {
        super.setId(id)
        lottieViewEmitter?.setViewTag(id)
    }

    /**
     * Unlike a plain pauseAnimation call, this also emits the paused event.
     */
    internal fun pauseAnimationAndEmitEvent() {
        pauseAnimation()
        lottieViewEmitter?.emitAnimationPause(getEventData(EVENT_DATA_VALUE_ANIMATION_PAUSED))
    }

    private fun setAllConfigurableText() {
        // Loads "fonts/<family>.ttf" from the app assets and falls back to the default typeface
        // when createFromAsset throws.
        setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return try {
                    Typeface.createFromAsset(context.assets, "fonts/$fontFamily.ttf")
                } catch (e: RuntimeException) {
                    Typeface.DEFAULT
                }
            }
        })

        setTextDelegate(object : TextDelegate(this) {
            override fun getText(text: String): String {
                // The map is looked up with the full braced text, so "{{title}}" returns the value
                // stored under "{{title}}", or "title" when there is no entry. Every marker is
                // stripped, so "{{a}}{{b}}" gives "ab".
                if (text.startsWith(DYNAMIC_TEXT_PREFIX) && text.endsWith(DYNAMIC_TEXT_SUFFIX)) {
                    val trimmedText = text.replace(DYNAMIC_TEXT_PREFIX, "").replace(DYNAMIC_TEXT_SUFFIX, "")
                    dynamicTextMap?.get(text)?.let { mappedText ->
                        return mappedText
                    }
                    return trimmedText
                }
                return text
            }
        })
    }
}
