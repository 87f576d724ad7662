/*
 * Custom view that grows a drawable from its center, then bounces it up and down. A
 * java.util.Timer on a background thread drives it, ticking every 32 ms. Each tick changes radius
 * or centerY and calls postInvalidate, and onDraw sizes the drawable from those fields.
 * startAnimation starts the ticks and endAnimation asks for the finish callback. Listener
 * callbacks are posted to the main thread, and destroyAnimation stops the timer.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import java.util.Timer
import java.util.TimerTask

@Keep
class BouncingImageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr) {

    /**
     * The bounce is kept around centerX, between roughly centerX - dyBound and centerX + dyBound.
     */
    private val dyBound = dpToPx(6)

    private var maxRadius = 0f

    private var radius = 0f

    private var centerX = 0f

    private var centerY = 0f

    private var dy = 0f

    /**
     * Per-tick change of the bounce speed dy, 0.08 of 3 dp.
     */
    private var movingRate = dpToPx(3) * 0.08f

    private var imageDrawable: Drawable? = null

    private var animationListener: BouncingAnimationListener? = null

    private val animationDuration = 3000L

    private var timerInitialDelay = 0L

    private val timerDelay = 32L

    private val timer = Timer()

    private var endAnimationCalled = false

    private var currentAnimationDuration = 0L

    private var movingDirection = 1

    private var animationState = AnimationType.LOAD_IMAGE

    /**
     * Runs from the first onDraw, once width is known, and centerX == 0 marks it as not yet done.
     * Example: width 200, dyBound 18 and 3 dp = 9 give centerX 100, centerY 82 and maxRadius 73.
     */
    private fun initInitialDimensions() {
        if (centerX == 0f) {
            centerX = width / 2f
            centerY = centerX - dyBound
            radius = 0f
            maxRadius = width / 2f - dyBound - dpToPx(3)
        }
    }

    /**
     * A java.util.Timer cannot schedule again after cancel, so a later startAnimation call throws.
     */
    fun destroyAnimation() {
        timer.cancel()
    }

    fun endAnimation() {
        endAnimationCalled = true
    }

    public override fun onDraw(canvas: Canvas) {
        initInitialDimensions()
        imageDrawable?.let {
            it.setBounds(
                (centerX - radius).toInt(),
                (centerY - radius).toInt(),
                (centerX + radius).toInt(),
                (centerY + radius).toInt()
            )
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }
    }

    fun startAnimation(drawableRes: Int, animationListener: BouncingAnimationListener) {
        this.animationListener = animationListener
        imageDrawable = ContextCompat.getDrawable(context, drawableRes)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                when (animationState) {
                    AnimationType.LOAD_IMAGE -> {
                        radius += dpToPx(3)
                        // maxRadius is 0 until the first draw, so until then radius grows without
                        // a clamp.
                        if (maxRadius != 0f && radius >= maxRadius) {
                            radius = maxRadius
                            animationState = AnimationType.BOUNCE_IMAGE
                            Handler(Looper.getMainLooper()).post {
                                animationListener.onImageLoaded()
                            }
                        }
                    }

                    AnimationType.BOUNCE_IMAGE -> {
                        // Direction 1 moves up. dy shrinks each tick but never drops below 2 *
                        // movingRate, so the image keeps rising until centerY passes centerX -
                        // dyBound.
                        if (movingDirection == 1) {
                            if (centerY < centerX - dyBound) {
                                movingDirection = 0
                                dy = 0f
                            } else {
                                dy -= movingRate
                                if (dy <= 2 * movingRate) {
                                    dy = 2 * movingRate
                                }
                                centerY -= dy
                            }
                        } else {
                            // At the bottom centerY is clamped and the direction flips. While
                            // falling, dy grows each tick.
                            if (centerY >= centerX + dyBound) {
                                movingDirection = 1
                                centerY = centerX + dyBound
                                dy -= movingRate
                            } else {
                                dy += movingRate
                                centerY += dy
                            }
                        }

                        // Fires only after endAnimation and after more than 3000 ms of counted
                        // ticks. The flag clears inside the posted block.
                        if (endAnimationCalled && currentAnimationDuration > animationDuration) {
                            Handler(Looper.getMainLooper()).post {
                                animationListener.onSubscriptionAnimationFinish()
                                endAnimationCalled = false
                            }
                        }
                    }
                }
                // Time is counted in ticks, not read from a clock.
                currentAnimationDuration += timerDelay
                // postInvalidate is used because this runs on the timer thread.
                postInvalidate()
            }
        }, timerInitialDelay, timerDelay)
    }
}
