/*
 * A RelativeLayout that adds a custom enabled state to its drawable state whenever it is enabled,
 * so state-list drawables can react to it.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class UcSignatureButton : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, WidgetStyles.uc_font_medium_16sp)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so the merged state fits in the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isEnabled) {
            View.mergeDrawableStates(drawableState, intArrayOf(WidgetAttrs.enabled));
        }
        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        // Without the refresh, drawables would keep the state from before the change.
        super.setEnabled(enabled)
        refreshDrawableState()
    }

}
