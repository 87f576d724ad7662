/*
 * Shows an image inside a React Native view, taken either from a local drawable or from a remote
 * PictureObject, and reports each load outcome to JS through ImageViewEventEmitter. Styling comes
 * from XML attributes read in init: a transformation (none, circular or cornered), decode format,
 * animation and an optional bottom-to-top gradient overlay drawn in onDraw. Sources and the
 * loading strategy are set from outside. The first onLayout or onAttachedToWindow performs the
 * first load, and after that each new local or remote source reloads at once. With tracking
 * enabled, remote loads report to ImageTrackerPlugin on a background coroutine and then load on
 * the main thread.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.plugins.type.trackerImpl.ImageTrackerPlugin
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.nativeComponents.imageview.emitter.ImageViewEventEmitter
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.nativeComponents.imageview.transformations.BaseTransformation
import com.welbevia.reactnative.core.nativeComponents.imageview.transformations.CircularTransformation
import com.welbevia.reactnative.core.nativeComponents.imageview.transformations.CorneredTransformation
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.PhotoUtils
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ScaleTypeValues
import com.welbevia.reactnative.modal.AppVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class OptimizedImageView : AppCompatImageView, UriLoadable {

  /**
   * Overlay gradient colours. Both stay at 0 unless XML sets them, and onDraw draws a gradient
   * only when one of them differs from the 0 defaults.
   */
  private var mStartOverlayColor: Int = 0
  private var mEndOverlayColor: Int = 0

  /**
   * Set only through setUri. It is used by loadImage and reported as imageUrl in remote-load
   * events.
   */
  private var uri: String? = null
  private var pageName: String? = null
  /**
   * Measured size recorded by the post in loadImage and passed on to PhotoUtils.
   */
  private var viewWidth = 0
  private var viewHeight = 0
  private val UNKNOWN_PAGE_NAME = "unknown"

  private var widgetId: String? = null
  private var animateId = 0
  /**
   * setRemoteImageSource merges into this object rather than replacing it, so a partial update
   * keeps the fields set earlier.
   */
  private var remoteImageSource: PictureObject? = null
  private var imageLoadingStrategy: ImageLoadingStrategy = ImageLoadingStrategy.REMOTE
  private var localImageSource: Drawable? = null
  private var localImageDrawableName: String? = null
  /**
   * Holds a description of the latest remote source, which onDraw logs alongside any drawing
   * exception.
   */
  private var errorExceptionMsg: Exception? = null

  private var placeHolderDrawable: Drawable? = null
  private var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

  private var cornerRadius = 0f
  private var cornerMargin = 0f
  /**
   * On first access, each plugin is resolved by its provider object from the UcReactApplication
   * singleton, not at construction.
   */
  private val imageTrackerPlugin: ImageTrackerPlugin by lazy(ImageTrackerProvider)
  private val deviceInfoPlugin: DeviceInfoPlugin by lazy(DeviceInfoProvider)
  private val loggerPlugin: LoggerPlugin by lazy(LoggerProvider)
  private val resourcePlugin: ResourcePlugin by lazy(ResourcePluginProvider)
  private val appVariant: AppVariant by lazy(AppVariantProvider)
  private val currentRoute: JSONObject by lazy(CurrentRouteProvider)
  /**
   * 0 means no transformation, 1 circular and 2 cornered; see updateEffect.
   */
  private var effect = 0
  /**
   * A value of 1 selects RGB_565 decoding in loadImage; any other value selects ARGB_8888.
   */
  private var decodeFormat: Int = 0
  private var imageSource = 0
  private var thumbnail = false
  private var square = 0

  var customTransformation: BaseTransformation? = null
  private var scaleTransformation: PhotoUtils.ScaleMode? = null
  private var trackImageLoading: Boolean = false
  private var imageViewEventEmitter: ImageViewEventEmitter? = null

  /**
   * Set by the first onLayout or onAttachedToWindow. Before that, the setters only store sources;
   * after it, they trigger a reload at once.
   */
  private var isComponentRendered = false

  private var paint: Paint? = null
  private var gradient: LinearGradient? = null
  private var rectF: RectF? = null
  /**
   * Both are 0, so they also serve as the XML defaults for the overlay colours in init.
   */
  private var DEFAULT_OVERLAY_START_COLOR: Int = 0
  private var DEFAULT_OVERLAY_END_COLOR: Int = 0

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    init(attrs)
  }

  /**
   * Only this constructor creates the event emitter and the default placeholder. Views built with
   * the other constructors send no events, because every emit goes through a null-safe call.
   */
  constructor(context: ReactContext): super(context){
    init(null)
    imageViewEventEmitter = ImageViewEventEmitter(context)
    setDefaultPlaceholder()
  }

  private fun init(attrs: AttributeSet?) {
    // Attributes missing from XML fall back to the defaults given below, for example -1 for the
    // animation and source ids, which the later setters treat as unset.
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, ResourceIds.CachedImageView, 0, 0)
    val effects = typedArray.getInt(ResourceIds.CachedImageView_effects, 0)
    val square = typedArray.getInt(ResourceIds.CachedImageView_square, 0)
    val decodeFormat = typedArray.getInt(ResourceIds.CachedImageView_decode_format, 0)
    val radius = typedArray.getDimension(ResourceIds.CachedImageView_corner_radius, 0f)
    val margin = typedArray.getDimension(ResourceIds.CachedImageView_corner_margin, 0f)
    val thumb = typedArray.getBoolean(ResourceIds.CachedImageView_thumbnail, true)
    val animationId = typedArray.getResourceId(ResourceIds.CachedImageView_animation, -1)
    val resourceId = typedArray.getResourceId(ResourceIds.CachedImageView_source, -1)
    val startOverlayColor = typedArray.getColor(ResourceIds.CachedImageView_overlay_start_color, DEFAULT_OVERLAY_START_COLOR)
    val endOverlayColor = typedArray.getColor(ResourceIds.CachedImageView_overlay_end_color, DEFAULT_OVERLAY_END_COLOR)

    val imageScaleKey = typedArray.getInt(ResourceIds.CachedImageView_image_scaleType, -1)

    if (imageScaleKey != -1) {
      // A key missing from the ScaleTypeValues map keeps the FIT_CENTER default.
      imageScaleType = ScaleTypeValues.getMap()[imageScaleKey] ?: imageScaleType
    }

    typedArray.recycle()
    paint = Paint()
    // Order matters here. setCornerRadius runs after setEffect and calls updateEffect again, so
    // with effect 2 and a radius of 8px the CorneredTransformation is rebuilt with 8 rather than
    // with the earlier 0.
    setCornerMargin(margin)
    setEffect(effects)
    setSquare(square)
    setDecodeFormat(decodeFormat)
    setCornerRadius(radius)
    setThumbnail(thumb)
    setAnimateId(animationId)
    setImageSource(resourceId)
    setOverlayColor(startOverlayColor, endOverlayColor)
  }

  private fun setAnimateId(animateId: Int) {
    this.animateId = animateId
  }

  private fun setCornerMargin(cornerMargin: Float) {
    this.cornerMargin = cornerMargin
    updateEffect()
  }

  private fun setCornerRadius(cornerRadius: Float) {
    this.cornerRadius = cornerRadius
    updateEffect()
  }

  private fun setDecodeFormat(decodeFormat: Int) {
    this.decodeFormat = decodeFormat
  }

  private fun setEffect(effect: Int) {
    // Skips updateEffect when the value is unchanged. For the default 0, setCornerMargin has
    // already computed the transformation.
    if (this.effect == effect) return
    this.effect = effect
    updateEffect()
  }

  private fun setImageSource(@DrawableRes source: Int) {
    // -1 is the missing-attribute default that init passes in.
    if (imageSource == source || -1 == source) return
    imageSource = source
    // In the layout editor preview, the resource is shown directly instead of going through
    // PhotoUtils.
    if (isInEditMode) {
      setImageResource(source)
    } else {
      loadImage(null)
    }
  }

  private fun setOverlayColor(startOverlayColor: Int, endOverlayColor: Int) {
    if (isInEditMode) {
      return
    }
    if (mStartOverlayColor != startOverlayColor || mEndOverlayColor != endOverlayColor) {
      mStartOverlayColor = startOverlayColor
      mEndOverlayColor = endOverlayColor
    }
  }

  private fun setSquare(square: Int) {
    this.square = square
  }

  private fun setThumbnail(thumbnail: Boolean) {
    this.thumbnail = thumbnail
  }

  private fun showPlaceHolder() {
    // Does nothing when no placeholder has been set.
    placeHolderDrawable?.run {
      setImageDrawable(this)
    }
  }

  private fun loadImage(callback: PhotoUtils.LoadCallback?) {
    // Holds at most the one transformation chosen by updateEffect.
    val transformations: MutableList<BaseTransformation> = ArrayList()
    customTransformation?.run {
      transformations.add(this)
    }
    // Records the measured size once the queued message runs on the view's thread.
    post {
      viewWidth = width
      viewHeight = height
    }
    val bitmapConfig = if (decodeFormat == 1) PhotoUtils.BitmapConfig.RGB_565 else PhotoUtils.BitmapConfig.ARGB_8888
    val imageSize = PhotoUtils.ImageSize.FULL
    // An animateId of -1 is passed as null. The full image size and the ALL disk cache strategy
    // are fixed for every call.
    PhotoUtils.loadWithOptions(this, uri, bitmapConfig, imageSize, placeHolderDrawable,
        if (-1 != animateId) animateId else null, scaleTransformation, transformations,
        PhotoUtils.DiskCacheStrategy.ALL, callback, viewHeight, viewWidth)
  }

  // Keeps the PhotoUtils scale mode in sync with the view's scale type
  override fun setScaleType(scaleType: ImageView.ScaleType) {
    super.setScaleType(scaleType)
    if (isInEditMode) {
      return
    }

    // Store the current scale type
    imageScaleType = scaleType

    // Map Android ImageView ScaleType to PhotoUtils ScaleMode
    scaleTransformation = when (scaleType) {
      ImageView.ScaleType.FIT_CENTER -> PhotoUtils.ScaleMode.FIT_CENTER
      ImageView.ScaleType.CENTER_INSIDE -> PhotoUtils.ScaleMode.CENTER_INSIDE
      ImageView.ScaleType.CENTER_CROP -> PhotoUtils.ScaleMode.CENTER_CROP
      else -> null // Default case for other scale types
    }
  }

  /**
   * Reports a remote load to ImageTrackerPlugin on a background coroutine. It then switches to the
   * main thread to load the picture and starts or stops tracking depending on the load result.
   */
  private fun trackAndSetImage(d: PictureObject){
    GlobalScope.launch (Dispatchers.Default) {
      val pName = pageName ?: UNKNOWN_PAGE_NAME
      // Empty or blank page names also become the fallback name.
      val pn = if(pName.isNullOrEmpty() or pName.isNullOrBlank()) UNKNOWN_PAGE_NAME else pName
      // The tracking key is the raw S3 path when the object has all URLs, and the external URL
      // otherwise.
      val imageUrl = if(d.hasAllUrls()) d.getRawS3Path() else d.externalUrl
      if (d.hasAllUrls()) {
        imageUrl?.let {
          // trackImageLoad runs only for a URL the plugin has not tracked yet, while
          // setImageAttribute below runs in both cases.
          if (!imageTrackerPlugin.isImageTracked(it)) {
            val cpuCount = deviceInfoPlugin.getCpuCount()
            when (appVariant) {
              AppVariant.CUSTOMER -> {
                val density = deviceInfoPlugin.getScreenDensity()
                val timezone = deviceInfoPlugin.getTimeZone()
                val brightness = deviceInfoPlugin.getScreenBrightness()
                // Customer builds request a DPR URL sized to the view width rounded by
                // ImageUtils.roundToBucket and corrected by density divided by brightness. A
                // non-positive brightness leaves the density alone, and any missing value falls
                // back to the high-res WebP.
                if (density > 0 && timezone != null && brightness != null) {
                  val sCorrection = if (brightness > 0) density / brightness else density
                  imageTrackerPlugin.trackImageLoad(it, "NA", pn, d.buildDprUrl(ImageUtils.roundToBucket(width), sCorrection, timezone))
                } else {
                  imageTrackerPlugin.trackImageLoad(it, "NA", pn, d.getWebpHighRes())
                }
              }
              AppVariant.PROVIDER -> {
                // Provider builds pick the medium WebP below 100 CPUs and the high-res one
                // otherwise. Other variants record no load.
                if (cpuCount < 100) {
                  imageTrackerPlugin.trackImageLoad(it, "NA", pn, d.getWebpMediumRes())

                }
                else imageTrackerPlugin.trackImageLoad(it, "NA", pn, d.getWebpHighRes())
              }
              else -> {
              }
            }
          }
          imageTrackerPlugin.setImageAttribute(it, it)
        }
      } else imageUrl?.let { imageTrackerPlugin.setImageAttribute(it, it) }
      // Views must be touched on the main thread, so this child coroutine switches there once
      // tracking is done.
      launch (Dispatchers.Main) {
        ImageUtils.loadImageInto(d, this@OptimizedImageView, this@OptimizedImageView.width, object : PhotoUtils.LoadCallback{
          override fun onSuccess(drawable: Drawable?, source: DataSource?) {
            // A load served from the network stops tracking for the URL. Any other data source,
            // such as a cache, starts tracking, and so does a failure.
            if(source == DataSource.REMOTE){
              //stop tracking
              imageUrl?.let { imageTrackerPlugin.stopTracking(it) }
            } else {
              //start tracking
              imageUrl?.let { imageTrackerPlugin.startTracking(it) }
            }
            imageViewEventEmitter?.sendImageSuccess(getEventData("Image loaded successfully"))
          }

          override fun onFailure(msg: String) {
            //start tracking
            imageUrl?.let { imageTrackerPlugin.startTracking(it) }
            imageViewEventEmitter?.sendImageFailure(getEventData("Image loading failed with exception: ${msg}"))
          }
        }, widgetId)
      }
    }
  }

  /**
   * Rebuilds customTransformation from effect, cornerRadius and cornerMargin. Any effect other
   * than 1 or 2 clears it.
   */
  private fun updateEffect() {
    if (isInEditMode) {
      return
    }
    var effect: BaseTransformation? = null
    when (this.effect) {
      0 -> {
      }
      1 -> effect = CircularTransformation()
      2 -> effect = CorneredTransformation(cornerRadius, cornerMargin)
    }
    customTransformation = effect
  }

  /**
   * The first layout triggers the initial load; later layouts do not reload.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if(!isComponentRendered) {
      checkLoadingStrategyAndLoadImage()
    }
    isComponentRendered = true
  }

  override fun onDraw(canvas: Canvas ) {
    try {
      super.onDraw(canvas)
      // The gradient and its rectangle are built once, at the size of the first draw that needs
      // them, and reused afterwards.
      if (gradient == null && (DEFAULT_OVERLAY_START_COLOR != mStartOverlayColor || DEFAULT_OVERLAY_END_COLOR != mEndOverlayColor)) {
        // The gradient runs from y = height to 0, so the start colour sits at the bottom and the
        // end colour at the top.
        gradient = LinearGradient(0f, height.toFloat(), 0f, 0f, mStartOverlayColor, mEndOverlayColor, Shader.TileMode.CLAMP)
        rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
      }
      if (gradient != null) {
        paint?.let {
          it.shader = gradient
        }

        // The overlay is drawn over the image with the same corner radius that the cornered
        // transformation uses.
        rectF?.let {
          paint?.let { paint1 ->
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint1)
          }
        }
      }
    } catch (e: Exception){
      // Drawing errors are logged rather than rethrown, together with the last remote source
      // description.
      loggerPlugin.logException(e)
      errorExceptionMsg?.let { loggerPlugin.logException(it) }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Whichever of this method and onLayout runs first performs the initial load.
    if(!isComponentRendered){
      checkLoadingStrategyAndLoadImage()
      isComponentRendered = true
    }
  }

  /**
   * Stores the drawable for the LOCAL strategy. The name is used only in failure messages and
   * logs.
   */
  fun setLocalImageDrawable(localImageSource: Drawable?, drawableName: String) {
    this.localImageSource = localImageSource
    this.localImageDrawableName = drawableName
    if(isComponentRendered){
      checkLoadingStrategyAndLoadImage()
    }
  }

  fun setRemoteImageSource(remoteImage: PictureObject) {
    // An existing source is updated in place. A non-null externalUrl replaces only that field;
    // otherwise the five URL fields are replaced and externalUrl is kept.
    remoteImageSource?.let {
      if(remoteImage.externalUrl != null){
         remoteImageSource = it.copy(externalUrl = remoteImage.externalUrl)
      }
      else {
        remoteImageSource = it.copy(
          baseUrl = remoteImage.getRawBaseUrl(),
          lowRes = remoteImage.getRawLowRes(),
          mediumRes = remoteImage.getRawMediumRes(),
          highRes = remoteImage.getRawHighRes(),
          s3Path = remoteImage.getRawS3Path()
        )
      }
    } ?: kotlin.run {
      // The first call stores the object as given.
      remoteImageSource = remoteImage
    }

    if(isComponentRendered){
      checkLoadingStrategyAndLoadImage()
    }
    errorExceptionMsg = Exception("remote source is ${remoteImageSource}")
  }


  /**
   * Going through setScaleType also updates scaleTransformation via the override above.
   */
  fun setImageScaleType(scaleType: ImageView.ScaleType) {
    this.imageScaleType = scaleType
    setScaleType(scaleType)
  }

  /**
   * Initialize imageLoadingStrategy.
   * @param loadingStrategy determines the strategy for imageLoading
   */
  fun setImageLoadingStrategy(loadingStrategy: ImageLoadingStrategy) {
    // Only stored here; the new strategy applies at the next call to
    // checkLoadingStrategyAndLoadImage.
    this.imageLoadingStrategy = loadingStrategy
  }

  /**
   * Initialize pageName.
   * @param pageName page name used when tracking image loads
   */
  /**
   * Tints the image with svgColor ("#RRGGBB" or a colour name); a colour that does not parse is
   * reported to JS as a colour failure and the image stays as it is.
   */
  fun setSvgColor(svgColor: String) {
    try {
      setColorFilter(android.graphics.Color.parseColor(svgColor), android.graphics.PorterDuff.Mode.SRC_IN)
    } catch (e: IllegalArgumentException) {
      imageViewEventEmitter?.sendColorFailure(getEventData("Invalid svg color: $svgColor"))
    }
  }

  /**
   * Used as the page name in trackImageLoad; a null or blank name becomes "unknown".
   */
  fun setPageName(pageName: String) {
    this.pageName = pageName
  }

  /**
   * Initialize placeholder view.
   * @param placeHolderDrawable placeholder drawable
   */
  fun setPlaceHolderDrawable(placeHolderDrawable: Drawable) {
    // Shown by showPlaceHolder and passed to PhotoUtils in loadImage.
    this.placeHolderDrawable = placeHolderDrawable
  }

  /**
   * Initialize default placeholder
   */
  internal fun setDefaultPlaceholder() {
    // When the resource plugin returns null, the current placeholder is kept and the missing name
    // is logged.
    resourcePlugin.getDrawable("uccrop_ic_shimmer")?.apply {
      setPlaceHolderDrawable(this)
    }?: kotlin.run {
      loggerPlugin.logException(Exception("no placeholder image found with name uccrop_ic_shimmer"))
    }
  }

  /**
   * Initialize widgetID passed along when loading remote images.
   * @param widgetId target view widgetID
   */
  fun setWidgetId(widgetId: String) {
    // Passed to ImageUtils.loadImageInto for remote loads.
    this.widgetId = widgetId
  }

  /**
   * Enables tracking of remote image loading.
   * @param trackImageLoading whether image loading is tracked
   */
  fun setTrackImageLoading(trackImageLoading: Boolean) {
    // When true, remote loads go through trackAndSetImage instead of calling ImageUtils directly.
    this.trackImageLoading = trackImageLoading
  }

  /**
   * Loads from the source that matches imageLoadingStrategy and emits success or failure to JS. A
   * missing source emits a failure and is logged, and any other strategy does nothing.
   */
  private fun checkLoadingStrategyAndLoadImage(){
    when(imageLoadingStrategy){
     ImageLoadingStrategy.LOCAL -> {
        localImageSource?.let {
          try {
            setImageDrawable(it)
            imageViewEventEmitter?.sendImageSuccess(getEventData("Image loaded successfully"))
          } catch (e: Exception){
            imageViewEventEmitter?.sendImageFailure(getEventData("Image loading failed with exception: ${e.localizedMessage}"))
          }
        } ?: kotlin.run {
          imageViewEventEmitter?.sendImageFailure(getEventData("Image loading failed with exception:  no file found with filename $localImageDrawableName"))
          // The log message also carries the current route JSON.
          loggerPlugin.logException(Exception("Image loading failed with exception:  no file found with filename $localImageDrawableName" + " + current route details = $currentRoute"))
        }
      }
     ImageLoadingStrategy.REMOTE -> {
       remoteImageSource?.let {
         if(trackImageLoading) trackAndSetImage(it) else {
           ImageUtils.loadImageInto(it, this@OptimizedImageView, width, object : PhotoUtils.LoadCallback {
             override fun onSuccess(drawable: Drawable?, source: DataSource?) {
               imageViewEventEmitter?.sendImageSuccess(getEventData("Image loaded successfully"))

             }

             override fun onFailure(msg: String) {
               imageViewEventEmitter?.sendImageFailure(getEventData("Image loading failed with exception: ${msg}"))
             }
           }, widgetId)
         }
       } ?: kotlin.run {
         imageViewEventEmitter?.sendImageFailure(getEventData("Image loading failed with exception:  remote source object is null"))
         loggerPlugin.logInfo(this@OptimizedImageView, "Image loading failed with exception:  remote source object is null")

       }
     }
      else -> {
      }
    }
  }

  override fun setId(id: Int) {
    super.setId(id)
    // Keeps the emitter's view tag equal to the view id, since setId can run after the emitter
    // exists.
    imageViewEventEmitter?.setViewTag(id)
  }

  /**
   * Builds the JS event payload: the strategy value and the message, plus localImageName for LOCAL
   * or imageUrl (the value from setUri) for REMOTE.
   */
  private fun getEventData(message: String): WritableMap {
    val writableMap: WritableMap = Arguments.createMap()
    writableMap.putString("loadingStrategy",imageLoadingStrategy.value)
    writableMap.putString("message",message)
    when(imageLoadingStrategy){
      ImageLoadingStrategy.LOCAL -> {
        writableMap.putString("localImageName",localImageDrawableName)
      }
      ImageLoadingStrategy.REMOTE -> {
        writableMap.putString("imageUrl",uri)
      }
      else -> {
      }
    }
    return writableMap
  }

  fun getUri(): String? = uri

  fun setUri(uri: String) {
    setUri(uri, null)
  }

  /**
   * Clears the stored uri first. In edit mode it only paints a solid background, and an empty uri
   * shows the placeholder. Otherwise the uri is stored and loaded when ImageUtils.isContextAlive
   * returns true.
   */
  override fun setUri(uri: String, callback: PhotoUtils.LoadCallback?) {
    this.uri = null
    if (isInEditMode) {
      setBackgroundColor(0xff0000ff.toInt())
      return
    }
    if (TextUtils.equals(uri, this.uri) || TextUtils.isEmpty(uri)) {
      showPlaceHolder()
      return
    }

    this.uri = uri
    // Any exception from the context check or the load is logged with the uri rather than thrown.
    try {
      if (ImageUtils.isContextAlive(context)) {
        loadImage(callback)
      }
    } catch (e: Exception) {
      loggerPlugin.logException(Exception("${e.localizedMessage} Activity context exception ->  while loading $uri"))
    }
  }

}
