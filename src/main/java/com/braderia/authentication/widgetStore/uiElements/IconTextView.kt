package com.braderia.authentication.widgetStore.uiElements

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.braderia.authentication.StyleableIds
import com.braderia.authentication.widgetStore.Helpers.FontCacheUtil

/**
 * Small class to display the icons(android-icons) via attr - iconText
 * */
class IconTextView : AppCompatTextView {

    /**
     * Every constructor routes through initAttributes, so the icon and typeface are applied
     * however the view is inflated or built.
     */
    constructor(context: Context): super(context) { initAttributes(null) }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)  { initAttributes(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) { initAttributes(attrs) }

    private fun parseHtml(data: String?): CharSequence? =
        data?.let { Html.fromHtml(it) }

    /**
     * 1. Init attributes
     * 2. Init font resources in Edit-Mode
     * 3. Init Default Text Properties
     * 4. Init Icon
     * */
    private fun initAttributes(attr: AttributeSet?) {
        // Load Attributes
        val a = context.theme.obtainStyledAttributes(attr, StyleableIds.IconTextView, 0, 0)
        // Null when iconText is not set in the layout, which leaves the view with no text.
        val icon = a.getString(StyleableIds.IconTextView_iconText)

        // Init Resources as present in Edit-Mode
        if (isInEditMode)
            // Edit mode is the layout preview, where the font cache must be set up here before
            // defaultTypeface is read.
            FontCacheUtil.initialize()
        typeface = FontCacheUtil.defaultTypeface()

        // Load Attribute Values
        setIcon(icon)
    }

    /**
     * Set icon based on resources
     * */
    fun setIcon(@StringRes icon: Int) {
        // Takes the same HTML parsing path as the iconText attribute.
        setIcon(context.resources.getString(icon))
    }

    private fun setIcon(icon: String?) {
        // A null icon clears the text. Otherwise the string is parsed as HTML, so entity
        // references render as their characters.
        text = icon?.let { parseHtml(it) }
    }
}
