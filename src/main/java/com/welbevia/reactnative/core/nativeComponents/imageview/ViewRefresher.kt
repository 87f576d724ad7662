package com.welbevia.reactnative.core.nativeComponents.imageview

import android.view.View

/**
 * React Native lays out only the views it knows of, so a child added natively stays unmeasured.
 * This measures the view at its current size and lays it out in place, then redraws it.
 */
object ViewRefresher {
    fun refresh(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(view.left, view.top, view.right, view.bottom)
        view.invalidate()
    }
}
