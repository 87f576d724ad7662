/*
 * Wraps the inflated icon-text layout in a FrameLayout; setData fills both its icon and its text
 * in one call.
 */
package com.braderia.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.braderia.uicomponents.databinding.UcIconTextBinding

/**
 * An icon followed by a line of text, such as the login screens' inline error.
 */
class UCIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: UcIconTextBinding =
        UcIconTextBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.text.text
        set(value) {
            binding.text.text = value
        }

    /**
     * icon is a string resource id, not a drawable: UCIconView.setIcon renders that string through
     * HtmlCompat, so an entity in it shows as one glyph.
     */
    fun setData(@StringRes icon: Int, text: CharSequence?) {
        binding.icon.setIcon(icon)
        // Goes through the text property, so the value lands in binding.text.
        this.text = text
    }
}
