/*
 * Reads an integer font index from the uc_font styled attribute once, at construction, and maps it
 * to a FontFamily entry. It then sets the typeface that FontCacheUtil returns for that entry's
 * font.
 */
package com.braderia.authentication.widgetStore.uiElements

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.braderia.authentication.StyleableIds
import com.braderia.authentication.widgetStore.Helpers.FontCacheUtil
import com.braderia.authentication.widgetStore.constants.FontFamily

/**
 * EditText that applies the font chosen via the uc_font attribute.
 */
class UCEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defResAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val theme: Resources.Theme = context.theme
        with(theme.obtainStyledAttributes(attrs, StyleableIds.UCEditText, 0, 0)) {
            val fontIndex = getInt(StyleableIds.UCEditText_uc_font, 0)
            recycle()
            setFont(fontIndex)
        }
    }

    /**
     * Applies the typeface for the given font from the typeface cache.
     * */
    private fun setCustomFont(fontRes: Int) {
        // In edit mode the font cache is initialized before getTypeface reads from it.
        if (isInEditMode) {
            FontCacheUtil.initialize()
        }

        typeface = FontCacheUtil.getTypeface(fontRes)
    }

    private fun setFont(fontIndex: Int) {
        // An index outside FontFamily's range leaves the inherited typeface unchanged. For
        // example, 5 with three entries does nothing. A missing attribute gives index 0, the first
        // entry.
        if (fontIndex in FontFamily.values().indices) {
            setCustomFont(FontFamily.values()[fontIndex].font)
        }
    }
}
