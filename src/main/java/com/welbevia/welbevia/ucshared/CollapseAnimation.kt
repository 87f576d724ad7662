/*
 * Shrinks the view's layout height in a straight line from height to 0, then sets the view to GONE
 * on the final frame so it stops taking space.
 */
package com.welbevia.welbevia.ucshared

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(
        var view: View,
        private var height: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            val param = view.layoutParams
            // With height 200 and interpolatedTime 0.25, the height becomes 200 - 50 = 150.
            param.height = height - (height * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
