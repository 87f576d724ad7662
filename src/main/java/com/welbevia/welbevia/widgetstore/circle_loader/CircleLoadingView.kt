/*
 * Draws a row of circleCount dots and animates which one is highlighted. A looping ValueAnimator
 * produces an integer index, and each update stores it in animatedIndex and invalidates the view.
 * onDraw then paints that dot in the full active colour, the dot before it at reduced alpha, and
 * the rest in the inactive colour. onMeasure derives the dot radius from the measured size and
 * restarts the animation, so any change that triggers a layout also resets the cycle. The animator
 * stops on detach and when the view leaves VISIBLE, and starts again when it returns.
 */
package com.welbevia.welbevia.widgetstore.circle_loader

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.welbevia.welbevia.widgetstore.R
import kotlin.math.min

class CircleLoadingView : View {

    constructor(context: Context) : super(context)
    /**
     * Only the constructors that take an AttributeSet read styled attributes; the context-only one
     * keeps the field defaults.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        readAttributes(context, attributeSet)
    }

    /**
     * Index of the highlighted dot; the animator's update listener writes it and onDraw reads it.
     */
    private var animatedIndex = 0

    private var animator: ValueAnimator? = null

    var activeColor = Color.parseColor("#228d27")
        set(value) {
            activePaint.color = value
            // The trailing dot uses the same colour at alpha 150 of 255, so it stays in step with
            // activeColor.
            semiActivePaint.color = ColorUtils.setAlphaComponent(value, 150)
            field = value
        }

    var inActiveColor = Color.parseColor("#33228d27")
        set(value) {
            inActivePaint.color = value
            field = value
        }

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val semiActivePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val inActivePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Divides the 500 ms cycle length; for example, 2f gives 250 ms. Setting it restarts the
     * animator at once.
     */
    var jumpSpeedMultiplier = 1f
        set(value) {
            field = value
            startAnimation()
        }

    /**
     * Must be at least 1, because onMeasure divides the width by it with integer division.
     * Changing it re-measures the view, which recomputes the radius and restarts the animation.
     */
    var circleCount = 3
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Gap between dots as a fraction of a dot's diameter, used both to measure the width and to
     * place the centres.
     */
    private var spacingFactor = 0.8f

    private val clipBounds = Rect()

    /**
     * Starts at half the default dot size and is replaced on each measure pass.
     */
    private var circleRadius = dot_size / 2f

    /**
     * Removes the listener before cancelling so no further index updates reach the view, then
     * drops the reference so startAnimation builds a fresh animator.
     */
    private fun stopAnimation() {
        animator?.apply {
            removeAllUpdateListeners()
            animator?.cancel()
            animator = null
        }
    }

    private fun readAttributes(context: Context, attr: AttributeSet) {
        // The attributes are recycled in finally even if reading one of them throws. Assigning
        // through the setters also updates the paints, and the jumpSpeedMultiplier assignment
        // already starts an animator.
        context.theme.obtainStyledAttributes(attr, R.styleable.CircleLoadingView, 0, 0).apply {
            try {
                activeColor = getColor(R.styleable.CircleLoadingView_activeColor, Color.parseColor("#228d27"))
                jumpSpeedMultiplier = getFloat(R.styleable.CircleLoadingView_jumpSpeedMultiplier, 1f)
                inActiveColor = getColor(R.styleable.CircleLoadingView_inActiveColor, Color.parseColor("#33228d27"))
                circleCount = getInt(R.styleable.CircleLoadingView_circleCount, 3)
            } finally {
                recycle()
            }
        }

        // The property initialisers set the colour fields without running their setters, so the
        // paints are synced explicitly here.
        activePaint.color = activeColor
        inActivePaint.color = inActiveColor
        semiActivePaint.color = ColorUtils.setAlphaComponent(activeColor, 150)
    }

    private fun startAnimation() {
        stopAnimation()
        // Each call replaces any running animator; the new one repeats forever and feeds every
        // frame's integer value to handleAnimationUpdate.
        animator = ValueAnimator.ofInt(circleCount).also {
            it?.let { valueAnimator ->
                valueAnimator.repeatCount = ValueAnimator.INFINITE
                valueAnimator.duration = 500.div(jumpSpeedMultiplier).toLong()
                valueAnimator.addUpdateListener { index ->
                    handleAnimationUpdate(index)
                }
                valueAnimator.start()
            }
        }
    }

    private fun handleAnimationUpdate(it: ValueAnimator?) {
        // The cast relies on the animator being built with ofInt, so animatedValue is an Int.
        animatedIndex = it?.animatedValue as Int
        invalidate()
    }

    /**
     * Stopping here releases the animator and its listener, which holds a reference to this view.
     */
    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Dot positions are offset from the left and top of the canvas clip rectangle rather than
        // from zero.
        canvas.getClipBounds(clipBounds)
        for (i in 0 until circleCount) {
            // The centre x of dot i is left + i·2r·(1+spacingFactor) + r. With r = 9 and spacing
            // 0.8, the centres land at 9, 41.4 and 73.8. Every dot is vertically centred at half
            // the view height.
            when {
                i == animatedIndex -> // draw the active dot
                    canvas.drawCircle(
                        clipBounds.left + (i * circleRadius * 2 * (1 + spacingFactor) + circleRadius),
                        (clipBounds.top + height / 2).toFloat(),
                        circleRadius,
                        activePaint
                    )
                // the dot just before the active one, wrapping around to the last dot
                i == animatedIndex - 1 || (animatedIndex == 0 && i == circleCount - 1) ->
                    canvas.drawCircle(
                        clipBounds.left + (i * circleRadius * 2 * (1 + spacingFactor) + circleRadius),
                        (clipBounds.top + height / 2).toFloat(),
                        circleRadius,
                        semiActivePaint
                    )
                else ->
                    canvas.drawCircle(
                        clipBounds.left + (i * circleRadius * 2 * (1 + spacingFactor) + circleRadius),
                        (clipBounds.top + height / 2).toFloat(),
                        circleRadius,
                        inActivePaint
                    )
            }
        }
    }

    /**
     * Height comes from the spec and is capped at dot_size when the spec leaves it free. Width is
     * either forced, capped, or sized to fit circleCount dots plus gaps of height × spacingFactor.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredSize = dot_size

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val height: Int

        var width = widthSize

        //Measure Height
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(desiredSize, heightSize)
            else -> desiredSize
        }

        //Measure Width
        when (widthMode) {
            MeasureSpec.EXACTLY -> {
                //Must be this size
            }
            MeasureSpec.AT_MOST -> {
                //Can't be bigger than.
                width = min(
                    width,
                    height * circleCount + ((height * spacingFactor) * (circleCount - 1)).toInt()
                )
            }
            else -> {
                // Example at density 2 with unspecified specs: dot_size is 20, so height is 20 and
                // width is 20·3 + (20·0.8·2).toInt() = 60 + 32 = 92.
                width =
                    height * circleCount + ((height * spacingFactor) * (circleCount - 1)).toInt()
            }
        }

        /*
         * NOTE: for AT_MOST mode, if we didn't choose get maxSize,
         * we could check if the requristedSpace was greated than availableSpace.
         * if it was we could calculate allowableSpacing and then pass approprately to draw carousel.
         * NOTE: for EXACTLY mode, we can check if requiredSpace > widthSize, if so, then we can calculate
         * allowable space and move accordingly.
         */
        var availableSpace = (width / circleCount).toFloat()
        // Both values start from an integer division of the width, so with width 92 and 3 dots,
        // availableSpace is 30 and requiredSpace is 24.
        var requiredSpace = (width / circleCount) * spacingFactor

        // The radius is half of the per-dot slot minus half the gap, capped at half the height;
        // for the example, min((30 − 12)/2, 10) gives 9.
        circleRadius = min((availableSpace - (requiredSpace / 2)) / 2, (height / 2).toFloat())
        // Runs on every measure pass, so the highlight begins its cycle again after each layout.
        startAnimation()
        //Measured Dimension
        setMeasuredDimension(width, height)
    }

    override fun setVisibility(visibility: Int) {
        // The old visibility is read before super changes it, so only real transitions into or out
        // of VISIBLE start or stop the animator.
        val pVisibility = getVisibility()
        super.setVisibility(visibility)
        if (visibility == VISIBLE && pVisibility != VISIBLE) {
            // the view was GONE / INVISIBLE and now is VISIBLE, start animating
            startAnimation()
        } else if (visibility != VISIBLE && pVisibility == VISIBLE) {
            // the view was VISIBLE and now is INVISIBLE / GONE, stop animating
            stopAnimation()
        }
    }

    companion object {
        /**
         * Computed once when the class loads, from the system display density, and truncated to
         * whole pixels; for example, 10 dp at density 2.625 gives 26.
         */
        val dot_size = 10.dpToPx()

        fun Int.dpToPx(): Int {
            return (this * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
