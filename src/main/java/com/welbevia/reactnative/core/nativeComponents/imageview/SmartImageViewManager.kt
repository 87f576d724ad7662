/*
 * A FrameLayout container that first shows a flat placeholder and only creates an
 * OptimizedImageView once it has a nonzero size and its visibility state allows it. Each setter
 * stores its value in a field and forwards it to the image view if one exists; makeAndAddImageView
 * replays all stored values onto every new image view, so settings made before creation or across
 * a removal are kept. setImageVisibility drives creation and removal: IMAGE_INVISIBLE removes the
 * image view and shows the placeholder again, and any other state tries to create the image view.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.react.bridge.ReactContext
import com.welbevia.reactnative.core.nativeComponents.imageview.models.ImageVisibility
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy

/**
 * [FrameLayout] that displays an image.
 * It shows a plain placeholder until the image view is created, and only creates the image
 * view once this layout has a size and the image is not marked invisible.
 */
class SmartImageViewManager(context: ReactContext) : FrameLayout(context) {

  /**
   * Set only once the layout has a size, and createImageView returns early while it is null, so a
   * visibility change before the first sized layout only records the state.
   */
  private var localReactContext: ReactContext? = null
  private var imageView: OptimizedImageView? = null
  private var placeholderView: View? = null

  /**
   * This field and the ones below cache the last value given to each setter, so
   * makeAndAddImageView can apply them to an image view created later.
   */
  private var imageDrawable: Drawable? = null
  private var drawableName: String? = null
  private var scaleType: ImageView.ScaleType? = null
  private var pageName: String? = null
  private var loadingStrategy: ImageLoadingStrategy? = null
  private var placeHolderDrawable: Drawable? = null
  private var trackImageLoading: Boolean? = null
  private var widgetId: String? = null
  private var remoteImage: PictureObject? = null
  private var imageVisibilityState: ImageVisibility? = null

  init {

    //The size is only known after layout, so the check is posted. If the view has no size yet,
    //the setup waits for the next global layout in which it has one.
    //A placeholder is drawn first; the image itself is only created when it is visible,
    //so images whose visibility is set to invisible are not loaded.

    post {
      // A zero width or height means the first layout has not given this view a size yet.
      if (width > 0 && height > 0) {
        localReactContext = context
        initPlaceholder()
        createImageView()
      } else {
        // The listener stays registered and runs on every later global layout; the imageView ==
        // null check stops it from creating a second image view while one exists.
        viewTreeObserver.addOnGlobalLayoutListener {
          if (imageView == null && width > 0 && height > 0) {
            localReactContext = context
            initPlaceholder()
            createImageView()
          }
        }
      }
    }
  }

  private fun createImageView() {

    if (localReactContext == null)
      return

    // No state set yet and IMAGE_SKIPPED are handled the same way: the image view is created at
    // once and the placeholder is hidden.
    if (imageVisibilityState == null) {

      if(imageView == null) {
        makeAndAddImageView()
        placeholderView?.visibility = View.GONE
        ViewRefresher.refresh(this)
      }
    }
    else if (imageVisibilityState == ImageVisibility.IMAGE_SKIPPED) {

      if(imageView == null) {
        makeAndAddImageView()
        placeholderView?.visibility = View.GONE
        ViewRefresher.refresh(this)
      }

    }
    else if (imageVisibilityState == ImageVisibility.IMAGE_VISIBLE) {
      // For IMAGE_VISIBLE the image view is created only while the placeholder is showing, which
      // is the state after initPlaceholder or removeImage.
      if(placeholderView?.visibility == View.VISIBLE && imageView == null) {
        makeAndAddImageView()
        placeholderView?.visibility = View.GONE
        ViewRefresher.refresh(this)
      }
    }
    else if (imageVisibilityState == ImageVisibility.IMAGE_INVISIBLE) {
      removeImage()
    }
  }

  private fun initPlaceholder() {
    // Callers set localReactContext before calling this, so the non-null assertion is met on these
    // paths.
    val placeholderView = View(localReactContext!!)
    placeholderView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    this.placeholderView = placeholderView
    val placeholderBackground = GradientDrawable()
    // A light grey fill with a 2 px darker grey border and square corners.
    placeholderBackground.setColor(Color.parseColor("#F5F5F5"))
    placeholderBackground.setStroke(2, Color.parseColor("#D3D3D3"))
    placeholderBackground.cornerRadius = 0f
    this.placeholderView!!.background = placeholderBackground
    addView(placeholderView)
    ViewRefresher.refresh(this)
  }

  private fun makeAndAddImageView() {
    // run makes the context the receiver, so imageView stays null when there is no context.
    imageView = localReactContext?.run {
      OptimizedImageView(this).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
      }
    }
    // The placeholder was added earlier, so FrameLayout draws this later child on top of it.
    addView(imageView)
    // The local drawable is applied only when a name was stored; the drawable itself may be null.
    drawableName?.let {
      imageView?.setLocalImageDrawable(imageDrawable, it)
    }

    scaleType?.let {
      imageView?.setImageScaleType(it)
    }

    pageName?.let {
      imageView?.setPageName(it)
    }

    loadingStrategy?.let {
      imageView?.setImageLoadingStrategy(it)
    }

    placeHolderDrawable?.let {
      imageView?.setPlaceHolderDrawable(it)
    }

    trackImageLoading?.let {
      imageView?.setTrackImageLoading(it)
    }

    widgetId?.let {
      imageView?.setWidgetId(it)
    }

    remoteImage?.let {
      imageView?.setRemoteImageSource(it)
    }

    imageView?.requestLayout()
  }

  /**
   * The drawable is cleared before the view is detached, and the placeholder is shown again so
   * that a later IMAGE_VISIBLE can recreate the image view.
   */
  public fun removeImage() {
    imageView?.let {
      it.setImageDrawable(null)
      removeView(imageView)
      imageView = null
    }
    placeholderView?.visibility = View.VISIBLE
  }

  /**
   * Unlike the other setters this is not cached, so it has no effect while no image view exists.
   */
  fun setDefaultPlaceholder() {
    imageView?.setDefaultPlaceholder()
  }

  fun setImageLoadingStrategy(loadingStrategy: ImageLoadingStrategy) {
    this.loadingStrategy = loadingStrategy
    imageView?.setImageLoadingStrategy(loadingStrategy)
  }

  fun setImageScaleType(scaleType: ImageView.ScaleType) {
    this.scaleType = scaleType
    imageView?.setImageScaleType(scaleType)
  }

  fun setImageVisibility(imageVisibilityState: ImageVisibility) {
    // Setting the same state twice returns early, so the image view is not removed or created
    // again.
    if(this.imageVisibilityState != null && this.imageVisibilityState == imageVisibilityState)
      return

    this.imageVisibilityState = imageVisibilityState

    if(imageVisibilityState == ImageVisibility.IMAGE_INVISIBLE)
      removeImage()
    else {
      createImageView()
    }
  }

  fun setLocalImageDrawable(imageDrawable: Drawable?, drawableName: String) {
    this.imageDrawable = imageDrawable
    this.drawableName = drawableName
    imageView?.setLocalImageDrawable(imageDrawable, drawableName)
  }

  fun setPageName(pageName: String) {
    this.pageName = pageName
    imageView?.setPageName(pageName)
  }

  fun setPlaceHolderDrawable(placeHolderDrawable: Drawable) {
    this.placeHolderDrawable = placeHolderDrawable
    imageView?.setPlaceHolderDrawable(placeHolderDrawable)
  }

  fun setRemoteImageSource(remoteImage: PictureObject) {
    this.remoteImage = remoteImage
    imageView?.setRemoteImageSource(remoteImage)
  }

  fun setTrackImageLoading(track : Boolean) {
    this.trackImageLoading = track
    imageView?.setTrackImageLoading(track)
  }

  fun setWidgetId(widgetId: String) {
    this.widgetId = widgetId
    imageView?.setWidgetId(widgetId)
  }
}
