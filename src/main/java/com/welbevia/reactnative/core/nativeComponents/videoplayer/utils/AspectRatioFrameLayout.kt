/*
 * Measures the frame as a normal FrameLayout, then measures it again at exact sizes so the content
 * keeps the video's ratio under the current resize mode. Setting the ratio or the mode requests a
 * layout only when the value changes. invalidateAspectRatio clears the ratio without requesting a
 * layout, so the change shows at the next measure.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that resizes itself to match the video's aspect ratio under one of the
 * ResizeMode modes (0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 center crop).
 */
class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Ratios within this fraction of the view's own ratio are left alone.
     */
    private val maxAspectRatioDeformationFraction = 0.01f

    /**
     * Width divided by height. While it is 0, onMeasure keeps the plain FrameLayout size.
     */
    var aspectRatio = 0f
        private set

    var resizeMode = ResizeMode.RESIZE_MODE_FIT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    fun setAspectRatio(widthHeightRatio: Float) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio
            requestLayout()
        }
    }

    fun invalidateAspectRatio() {
        aspectRatio = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == 0f) {
            return
        }
        var width = measuredWidth
        var height = measuredHeight
        if (width == 0 || height == 0) {
            return
        }
        val viewAspectRatio = width.toFloat() / height
        // Example: a 16:9 video (ratio about 1.778) in a 1000x1000 view gives a deformation of
        // about 0.778. That is above the 0.01 tolerance, so the mode sets the size. A positive
        // value means the video is wider than the view.
        val aspectDeformation = aspectRatio / viewAspectRatio - 1
        if (Math.abs(aspectDeformation) <= maxAspectRatioDeformationFraction) {
            return
        }
        when (resizeMode) {
            ResizeMode.RESIZE_MODE_FIXED_WIDTH -> height = (width / aspectRatio).toInt()
            ResizeMode.RESIZE_MODE_FIXED_HEIGHT -> width = (height * aspectRatio).toInt()
            ResizeMode.RESIZE_MODE_FILL -> {}
            // Width is taken from the height. If it falls short of the measured width, both sides
            // grow by the same factor so the frame covers the full width.
            ResizeMode.RESIZE_MODE_CENTER_CROP -> {
                width = (height * aspectRatio).toInt()
                if (width < measuredWidth) {
                    val scaleFactor = measuredWidth.toFloat() / width
                    width = (width * scaleFactor).toInt()
                    height = (height * scaleFactor).toInt()
                }
            }
            else -> if (aspectDeformation > 0) {
                // In fit mode a wider video keeps its width and loses height, for example 1000 /
                // 1.778 gives 562. A taller video keeps its height and loses width.
                height = (width / aspectRatio).toInt()
            } else {
                width = (height * aspectRatio).toInt()
            }
        }
        // Measuring again with EXACTLY specs makes the frame and its children take the computed
        // size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
