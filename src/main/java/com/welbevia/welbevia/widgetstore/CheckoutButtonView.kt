/*
 * Builds its children in code, in a vertical column: the main text, a secondary text hidden until
 * setSecondaryButton shows it, and a spinner hidden until showProgress. Each text passes taps to
 * its own listener; enable and disable gate those taps and dim the whole view to half opacity.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The checkout screen's bottom button: its main text (centred, spaced or in a column over a second
 * "pay" button), a progress spinner while the step loads, and a click listener for each button.
 */
class CheckoutButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CheckoutButtonViewClickListener {
        fun onCheckoutButtonClicked()
    }

    enum class CheckoutButtonGravity { CENTER, SPACED, COLUMN }

    private val buttonText = UCTextView(context)
    private val secondaryButton = UCTextView(context)
    private val progress = ProgressBar(context)
    private var listener: CheckoutButtonViewClickListener? = null
    private var secondListener: CheckoutButtonViewClickListener? = null

    /** The button's background; callers recolour it for the enabled/disabled look. */
    val checkoutBackground: Drawable = GradientDrawable()

    /** The text the button shows now. */
    val checkoutButtonText: String?
        get() = buttonText.text?.toString()

    init {
        orientation = VERTICAL
        // The drawn background is the same object exposed as checkoutBackground, so recolouring
        // that property changes the button on screen.
        background = checkoutBackground
        buttonText.gravity = Gravity.CENTER
        addView(buttonText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        secondaryButton.visibility = View.GONE
        addView(secondaryButton, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        progress.visibility = View.GONE
        addView(progress, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The check reads this layout's enabled flag, not the text's, because disable sets it only
        // here; the children themselves stay clickable.
        buttonText.setOnClickListener { if (isEnabled) listener?.onCheckoutButtonClicked() }
        secondaryButton.setOnClickListener { if (isEnabled) secondListener?.onCheckoutButtonClicked() }
    }

    fun setCheckoutButtonViewClickListener(listener: CheckoutButtonViewClickListener?) {
        this.listener = listener
    }

    fun setSecondCheckoutButtonViewClickListener(listener: CheckoutButtonViewClickListener?) {
        secondListener = listener
    }

    fun enable() {
        isEnabled = true
        alpha = 1f
    }

    fun disable() {
        isEnabled = false
        alpha = 0.5f
    }

    fun setButtonText(gravity: CheckoutButtonGravity, text: String?) {
        // SPACED puts the text at the start, centred vertically; CENTER and COLUMN both centre it.
        buttonText.gravity = if (gravity == CheckoutButtonGravity.SPACED) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        buttonText.text = text
        // CENTER or SPACED hide the second button; COLUMN leaves it as it was, so it shows only
        // after setSecondaryButton(true, ...).
        if (gravity != CheckoutButtonGravity.COLUMN) secondaryButton.visibility = View.GONE
    }

    /** The "pay" button under the amount; shown with its text when the amounts allow it. */
    fun setSecondaryButton(show: Boolean, text: String?) {
        secondaryButton.text = text
        secondaryButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showProgress(root: ViewGroup?) {
        progress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the text's space in the column while the spinner shows
        // under it.
        buttonText.visibility = View.INVISIBLE
        // Only the root's own enabled flag changes; a null root skips this step.
        root?.isEnabled = false
    }

    fun hideProgress(root: ViewGroup?) {
        progress.visibility = View.GONE
        buttonText.visibility = View.VISIBLE
        // Reverses showProgress; neither call touches the secondary button's visibility.
        root?.isEnabled = true
    }
}
