/*
 * A GradientDrawable with chainable setters: each setter changes this drawable and returns it, so
 * a caller can set shape, fill, stroke and corners in one chain and then install it as a view's
 * background. The context is only read for a fallback dash size.
 */
package com.braderia.authentication.widgetStore.Helpers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.braderia.authentication.DimenResources

class UcGradientBuilder(private val mContext: Context) : GradientDrawable() {

    fun applyToView(view: View) {
        view.background = this
    }

    fun applyToViewGroup(viewGroup: ViewGroup) {
        viewGroup.background = this
    }

    fun setSolidColor(color: Int): UcGradientBuilder {
        this.setColor(color)
        return this
    }

    fun setShapeType(shape: Int): UcGradientBuilder {
        this.setShape(shape)
        return this
    }

    fun setStrokeStyle(
        color: Int,
        width: Float,
        isDashed: Boolean,
        dashLength: Float,
        gapLength: Float
    ): UcGradientBuilder {
        // A dash or gap length of -1 means unset and takes the margin_2 dimension instead. Width
        // is truncated to whole pixels, so 2.7 becomes 2.
        if (!isDashed) {
            this.setStroke(width.toInt(), color)
        } else {
            val dashWidth =
                if (dashLength != -1.0f) dashLength else (mContext.getResources()
                    .getDimension(DimenResources.margin_2))
            val gapWidth =
                if (gapLength != -1.0f) gapLength else (mContext.getResources()
                    .getDimension(DimenResources.margin_2))
            this.setStroke(width.toInt(), color, dashWidth, gapWidth)
        }
        return this
    }

    fun setCornerRadii2(
        radius: Float, topLeftRadius: Float, topRightRadius: Float,
        bottomRightRadius: Float, bottomLeftRadius: Float
    ): UcGradientBuilder {
        // A positive uniform radius overrides the four corner values. Otherwise each corner gets
        // its own radius, passed as x,y pairs clockwise from top-left.
        if (radius > 0.0f) {
            this.setCornerRadius(radius)
        } else {
            this.setCornerRadii(
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
            )
        }
        return this
    }
}
