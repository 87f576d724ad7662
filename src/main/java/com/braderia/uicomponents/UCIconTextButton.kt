/*
 * Wraps the inflated icon-text-button layout in a FrameLayout and exposes its label text as a
 * property.
 */
package com.braderia.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.braderia.uicomponents.databinding.UcIconTextButtonBinding

/**
 * Text button with an icon on either side.
 */
class UCIconTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    val binding: UcIconTextButtonBinding =
        UcIconTextButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stores nothing itself: reads and writes go straight to buttonText.
     */
    var text: CharSequence?
        get() = binding.buttonText.text
        set(value) {
            binding.buttonText.text = value
        }
}
