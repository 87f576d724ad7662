/*
 * Grows the view's layout height in a straight line from 0 toward height. On the final frame it
 * switches to WRAP_CONTENT, so the view settles at its natural size.
 */
package com.welbevia.welbevia.ucshared

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(var view: View, private var height: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        val param = view.layoutParams
        // With height 200 and interpolatedTime 0.5, the height becomes 100.
        param.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (height * interpolatedTime).toInt()
        }
        // Without requestLayout, the new height would not be measured and drawn on this frame.
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
