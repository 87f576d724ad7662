/*
 * An image view that can replace its current image resource with a looping animated vector
 * drawable. Each setImageResource call records the id in resourceId, and loadAnimation builds an
 * AnimatedVectorDrawableCompat from that id and starts it. Detaching from the window stops and
 * drops the animation, so loadAnimation must be called again after reattaching.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class UcAnimationImageView : AppCompatImageView {
    private var animation: AnimatedVectorDrawableCompat? = null
    /**
     * Stays -1 until setImageResource runs; loadAnimation does nothing while it is -1.
     */
    var resourceId = -1
        private set

    constructor(context: Context) : super(context) {}

    /**
     * Only this constructor reads the custom srcImage attribute, after delegating to the
     * three-argument one.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startAnimation() {
        animation?.start()
    }

    fun stopAnimation() {
        animation?.stop()
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs,
                ResourceStyleable.UcAnimationImageView, 0, 0)
        try {
            // A missing srcImage yields id 0, which is still recorded in resourceId.
            setImageResource(typedArray.getResourceId(ResourceStyleable.UcAnimationImageView_srcImage, 0))
        } finally {
            typedArray.recycle()
        }
    }

    fun loadAnimation() {
        if (resourceId != -1) {
            // create can return null, which the safe calls below tolerate.
            animation = AnimatedVectorDrawableCompat.create(context, resourceId)
            // Restart on every end so the animation loops.
            animation?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    startAnimation()
                }
            })
            setImageDrawable(animation)
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        animation?.clearAnimationCallbacks()
        animation = null
        super.onDetachedFromWindow()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        resourceId = resId
    }
}
