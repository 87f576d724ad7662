package com.welbevia.welbevia.widgetstore.add_button

import android.content.Context
import android.util.AttributeSet

/**
 * An AddButton that nudges (a short pulse) when its count changes. Nobody held it: written from its
 * callers (the dynamic pricing rows and the package list's add buttons).
 */
class AddButtonNudge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddButton(context, attrs, defStyleAttr) {

    /** Shows the new count; a changed count pulses the button once. */
    fun setCounterAndAnimate(counter: Int) {
        val changed = counter != this.counter
        setCounter(counter)
        if (counterView != null) updateCounterText()
        if (changed) {
            animate().scaleX(1.1f).scaleY(1.1f).setDuration(120).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(120)
            }
        }
    }
}
