/*
 * A FrameLayout whose background comes from styled XML attributes and setters rather than from a
 * drawable resource. The constructor reads every attribute into the m* fields, and
 * updateBackground turns the current fields into a UcGradientBuilder, reusing the one already set
 * when there is one. Most setters change one field and redraw only when the value differs. The
 * tap-animation setters just store their value. When enabled, touch interception scales the layout
 * down on press and back up on release or cancel, without consuming any event.
 */
package com.braderia.authentication.widgetStore.customLayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.braderia.authentication.DimenResources
import com.braderia.authentication.StyleableIds
import com.braderia.authentication.widgetStore.Helpers.UcGradientBuilder

class UcFrameLayout : FrameLayout {
    /**
     * GradientDrawable shape constant; RECTANGLE when the attribute is absent.
     */
    var mBackgroundShape = 0
    var mSolidColor = 0
    var mStrokeColor = 0
    var mStrokeWidth = 0f
    var mDashedStroke = false
    /**
     * -1 means unset for this and the gap length, so the stroke code substitutes margin_2.
     */
    var mDashedStrokeLength = 0f
    var mDashedStrokeGapLength = 0f
    /**
     * When positive, this single radius replaces the four per-corner radii below.
     */
    var mEdgeRadius = 0f
    var mTopRightEdgeRadius = 0f
    var mTopLeftEdgeRadius = 0f
    var mBottomRightEdgeRadius = 0f
    var mBottomLeftEdgeRadius = 0f
    var mOnTapAnimationEnabled = false
    /**
     * Scale factor in the pressed state; the attribute default 0.9 shrinks the view to 90% of its
     * size.
     */
    var mOnTapAnimationDepth = 0f
    /**
     * Milliseconds for each half of the tap animation, 200 by default.
     */
    var mOnTapAnimationDuration = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defResAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private fun updateBackground() {
        // Reusing the current builder keeps one drawable per view. A background set by
        // setGradientDrawable or elsewhere is replaced by a new builder, which drops its gradient
        // colors.
        var backgroundBuilder = if ((this.background is UcGradientBuilder)) this.background as UcGradientBuilder
        else (UcGradientBuilder(context))
        backgroundBuilder
            .setShapeType(mBackgroundShape)
            .setSolidColor(mSolidColor)
            .setStrokeStyle(
                mStrokeColor,
                mStrokeWidth,
                mDashedStroke,
                mDashedStrokeLength,
                mDashedStrokeGapLength
            )
            .setCornerRadii2(
                mEdgeRadius, mTopLeftEdgeRadius, mTopRightEdgeRadius,
                mBottomRightEdgeRadius, mBottomLeftEdgeRadius
            )
            .applyToViewGroup(this)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Read all the attributes for the view
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            com.braderia.authentication.StyleableIds.UcFrameLayout, 0, 0
        )

        mBackgroundShape = typedArray.getInt(
            StyleableIds.UcFrameLayout_background_shape,
            GradientDrawable.RECTANGLE
        )

        // An unset color falls back to the drawing-cache background color, which is 0
        // (transparent) unless one was set.
        mSolidColor = typedArray.getColor(StyleableIds.UcFrameLayout_solid_color, this.getDrawingCacheBackgroundColor())
        mStrokeColor = typedArray.getColor(
            StyleableIds.UcFrameLayout_stroke_color,
            this.getDrawingCacheBackgroundColor()
        )
        mStrokeWidth = typedArray.getDimension(
            StyleableIds.UcFrameLayout_stroke_width_uc_custom_layout,
            0f
        )
        mDashedStroke = typedArray.getBoolean(StyleableIds.UcFrameLayout_dashed_stroke, false)
        mDashedStrokeLength = typedArray.getDimension(
            StyleableIds.UcFrameLayout_dashed_stroke_length,
            -1f
        )
        mDashedStrokeGapLength =
            typedArray.getDimension(StyleableIds.UcFrameLayout_dashed_stroke_gap, -1f)

        mEdgeRadius = typedArray.getDimension(StyleableIds.UcFrameLayout_edge_radius, 0f)
        mTopRightEdgeRadius =
            typedArray.getDimension(StyleableIds.UcFrameLayout_top_right_edge_radius, 0f)
        mTopLeftEdgeRadius =
            typedArray.getDimension(StyleableIds.UcFrameLayout_top_left_edge_radius, 0f)
        mBottomRightEdgeRadius =
            typedArray.getDimension(StyleableIds.UcFrameLayout_bottom_right_edge_radius, 0f)
        mBottomLeftEdgeRadius =
            typedArray.getDimension(StyleableIds.UcFrameLayout_bottom_left_edge_radius, 0f)

        mOnTapAnimationEnabled =
            typedArray.getBoolean(StyleableIds.UcFrameLayout_enable_on_tap_animation, false)
        mOnTapAnimationDepth =
            typedArray.getFloat(StyleableIds.UcFrameLayout_on_tap_animation_depth, 0.9f)
        mOnTapAnimationDuration =
            typedArray.getInteger(StyleableIds.UcFrameLayout_on_tap_animation_duration, 200)
        // The typed array must not be read after recycling.
        typedArray.recycle()

        // Draws the first background only after every field holds its attribute value.
        updateBackground()
    }

    /**
     * Scales from full size down to the depth factor around the current pivot. fillAfter keeps the
     * shrunk size after the animation ends, so with the defaults the view stays at 90% after 200
     * ms.
     */
    fun startTapAnimation() {
        val scaleAnimation = ScaleAnimation(
            1.0f,
            mOnTapAnimationDepth,
            1.0f,
            mOnTapAnimationDepth,
            this.getPivotX(),
            this.getPivotY()
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = mOnTapAnimationDuration.toLong()
        this.startAnimation(scaleAnimation)
    }

    /**
     * Always starts from the depth factor, however far the press animation got, and grows back to
     * full size.
     */
    fun endTapAnimation() {
        val scaleAnimation = ScaleAnimation(
            mOnTapAnimationDepth,
            1.0f,
            mOnTapAnimationDepth,
            1.0f,
            this.getPivotX(),
            this.getPivotY()
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = mOnTapAnimationDuration.toLong()
        this.startAnimation(scaleAnimation)
    }

    /**
     * Returning false on every event only observes the gesture: children and onTouchEvent handle
     * it as usual.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (!mOnTapAnimationEnabled) return false

        // Only an exact ACTION_DOWN, UP or CANCEL matches, so moves and pointer events leave the
        // scale unchanged.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> startTapAnimation()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endTapAnimation()
        }
        return false
    }

    /**
     * Routes the color into the gradient's fill, keeping shape, stroke and corners, instead of
     * replacing the background with a plain color. Unlike the other setters it always redraws.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        mSolidColor = color
        updateBackground()
    }

    fun setBackgroundShape(shape: Int) {
        // An equal value returns early to skip the rebuild; the other single-field setters below
        // do the same.
        if (mBackgroundShape == shape) return
        mBackgroundShape = shape
        updateBackground()
    }

    fun setBottomLeftEdgeRadius(radius: Float) {
        if (mBottomLeftEdgeRadius == radius) return
        mBottomLeftEdgeRadius = radius
        updateBackground()
    }

    fun setBottomRightEdgeRadius(radius: Float) {
        if (mBottomRightEdgeRadius == radius) return
        mBottomRightEdgeRadius = radius
        updateBackground()
    }

    fun setDashedStroke(dashedStroke: Boolean) {
        if (mDashedStroke == dashedStroke) return
        mDashedStroke = dashedStroke
        updateBackground()
    }

    fun setDashedStrokeGapLength(gapLength: Float) {
        if (mDashedStrokeGapLength == gapLength) return
        mDashedStrokeGapLength = gapLength
        updateBackground()
    }

    fun setDashedStrokeLength(dashLength: Float) {
        if (mDashedStrokeLength == dashLength) return
        mDashedStrokeLength = dashLength
        updateBackground()
    }

    fun setEdgeRadius(radius: Float) {
        if (mEdgeRadius == radius) return
        mEdgeRadius = radius
        updateBackground()
    }

    /**
     * Builds a separate GradientDrawable from the given colors and the current shape, stroke and
     * corner fields, using the same rules as UcGradientBuilder. Any later setter that calls
     * updateBackground finds a background that is not a builder and replaces this gradient with a
     * solid fill.
     */
    fun setGradientDrawable(orientation: GradientDrawable.Orientation?, colors: IntArray?) {
        val gradient = GradientDrawable(orientation, colors)
        gradient.shape = mBackgroundShape

        if (!mDashedStroke) {
            gradient.setStroke(mStrokeWidth.toInt(), mStrokeColor)
        } else {
            val dashLength = if (mDashedStrokeLength != -1f) mDashedStrokeLength else (resources.getDimension(
                DimenResources.margin_2
            ))
            val gapLength = if (mDashedStrokeGapLength != -1f) mDashedStrokeGapLength else (resources.getDimension(
                DimenResources.margin_2
            ))
            gradient.setStroke(mStrokeWidth.toInt(), mStrokeColor, dashLength, gapLength)
        }

        if (mEdgeRadius > 0) {
            gradient.cornerRadius = mEdgeRadius
        } else {
            gradient.cornerRadii = floatArrayOf(
                mTopLeftEdgeRadius, mTopLeftEdgeRadius,
                mTopRightEdgeRadius, mTopRightEdgeRadius,
                mBottomRightEdgeRadius, mBottomRightEdgeRadius,
                mBottomLeftEdgeRadius, mBottomLeftEdgeRadius
            )
        }

        super.setBackgroundDrawable(gradient)
    }

    fun setOnTapAnimationDepth(depth: Float) {
        // Tap settings are read when the next animation starts, so no redraw is needed.
        this.mOnTapAnimationDepth = depth
    }

    fun setOnTapAnimationDuration(duration: Int) {
        this.mOnTapAnimationDuration = duration
    }

    fun setOnTapAnimationEnabled(enabled: Boolean) {
        this.mOnTapAnimationEnabled = enabled
    }

    /**
     * Sets both values and always redraws, even when neither changed; setStrokeColorAndWidth
     * behaves the same way.
     */
    fun setStrokeColor(color: Int, width: Float) {
        this.mStrokeColor = color
        this.mStrokeWidth = width
        updateBackground()
    }

    fun setStrokeColorAndWidth(color: Int, width: Float) {
        this.mStrokeColor = color
        this.mStrokeWidth = width
        updateBackground()
    }

    fun setStrokeWidth(width: Float) {
        if (mStrokeWidth == width) return

        mStrokeWidth = width
        updateBackground()
    }

    fun setTopLeftEdgeRadius(radius: Float) {
        if (mTopLeftEdgeRadius == radius) return
        mTopLeftEdgeRadius = radius
        updateBackground()
    }

    fun setTopRightEdgeRadius(radius: Float) {
        if (mTopRightEdgeRadius == radius) return
        this.mTopRightEdgeRadius = radius
        updateBackground()
    }
}
