package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The widget store's star rating bar (RatingSpectrumView's overall rating). Written from its callers:
 * setRating and setColorFillOn, which paints the filled stars in the rating's colour.
 */
class UcRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs) {

    var colorFillOn: Int = 0
        set(value) {
            field = value
            progressTintList = ColorStateList.valueOf(value)
        }
}
