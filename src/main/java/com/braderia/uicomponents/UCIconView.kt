package com.braderia.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Shows one icon glyph, given as a string resource whose text may hold an HTML entity.
 */
class UCIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UCTextView(context, attrs) {

    fun setIcon(@StringRes icon: Int) {
        text = HtmlCompat.fromHtml(context.getString(icon), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
