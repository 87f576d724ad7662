package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers

import android.view.GestureDetector
import android.view.MotionEvent
import com.welbevia.reactnative.core.UcReactApplication
import kotlin.math.abs

class StoryTouchListener(
    dimensionProvider: DimensionProvider,
    callbackListener: StoryTapCallbacks,
) : GestureDetector.SimpleOnGestureListener() {

    private val dimensions: DimensionProvider = dimensionProvider
    private val callbacks: StoryTapCallbacks = callbackListener
    private var centerTapEnabled = true

    /**
     * Enable or disable center tap functionality
     * When disabled, center region will be treated as left or right based on X coordinate
     *
     * @param enabled Whether center tap should be enabled
     */
    fun setCenterTapEnabled(enabled: Boolean) {
        centerTapEnabled = enabled
    }

    override fun onDown(e: MotionEvent): Boolean = true // Important to return true to receive ACTION_UP events

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        try {
            // When e1 is null its coordinates count as 0, so the diff becomes e2's absolute
            // position.
            val diffY = e2.y - (e1?.y ?: 0f)
            val diffX = e2.x - (e1?.x ?: 0f)

            // Horizontal swipe (left-to-right or right-to-left)
            if (abs(diffX) > abs(diffY) &&
                abs(diffX) > SWIPE_THRESHOLD &&
                abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
            ) {
                // Swipe right (left to right) = previous
                if (diffX > 0) {
                    callbacks.onPrevious()
                } else {
                    // Swipe left (right to left) = next
                    callbacks.onNext()
                }
                return true
            }
        } catch (exception: Exception) {
            // On an exception the fling is logged and reported as unhandled.
            UcReactApplication.getInstance().loggerPlugin.logException(exception)
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Example: width 1080 and height 1920 give a centre square from x 490 to 590 and y 910 to
        // 1010. With center tap off, the size is 0, so left and right meet at x 540, and a tap
        // exactly on 540 returns false.
        val size = if (centerTapEnabled) CENTER_TAP_SIZE else 0
        val screenCenterX = dimensions.width / 2
        val centerLeft = screenCenterX - (size / 2)
        val centerRight = centerLeft + size
        val centerTop = dimensions.height / 2 - (size / 2)
        val centerBottom = centerTop + size
        if (centerTapEnabled && e.x >= centerLeft && e.x <= centerRight &&
            e.y >= centerTop && e.y <= centerBottom
        ) {
            // Center tap
            callbacks.onCenterTap()
            return true
        } else if (e.x < centerLeft) {
            // Left tap - previous story
            callbacks.onPrevious()
            return true
        } else if (e.x > centerRight) {
            // Right tap - next story
            callbacks.onNext()
            return true
        }

        return false
    }

    companion object {
        private const val CENTER_TAP_SIZE = 100

        /**
         * Minimum distance for swipe detection
         */
        private const val SWIPE_THRESHOLD = 100

        /**
         * Minimum velocity for swipe detection
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
