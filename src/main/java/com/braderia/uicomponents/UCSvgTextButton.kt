package com.braderia.uicomponents

import android.content.Context
import android.util.AttributeSet

/**
 * Text button whose icon is a vector drawable set as a compound drawable (drawableStart in XML).
 */
class UCSvgTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UCTextView(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
    }
}
