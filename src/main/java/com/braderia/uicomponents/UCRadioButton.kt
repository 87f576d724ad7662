/*
 * Radio button whose button tint comes from two colour resources, one for checked and one for
 * unchecked, applied by every constructor.
 */
package com.braderia.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

class UCRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context) {
        applyTintList(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyTintList(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyTintList(context, attrs)
    }

    private fun applyTintList(context: Context, attrs: AttributeSet?) {
        val colors = intArrayOf(
            ContextCompat.getColor(context, ColorResources.radio_button_checked_color), // Checked
            ContextCompat.getColor(context, ColorResources.radio_button_unchecked_color)  // Unchecked
        )

        // ColorStateList uses the first state set that matches; the negated attribute matches any
        // unchecked state, and the colours line up with these entries by index.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),  // Checked
            intArrayOf(-android.R.attr.state_checked)  // Unchecked
        )

        setButtonTintList(ColorStateList(states, colors))
    }
}
