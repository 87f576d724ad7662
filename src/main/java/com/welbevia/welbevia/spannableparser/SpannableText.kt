/*
 * Turns markup strings into styled text for TextView and TextSwitcher. Every entry point goes
 * through toSpannable, which parses the string and renders it with SpannableRenderer. The TextView
 * helpers also pass loadInlineImage, so image keys in the text resolve to drawables sized to the
 * view's line height. setSpannableText also shows or hides the view and wires up link clicks.
 */
package com.welbevia.welbevia.spannableparser

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.utils.hideWithFade
import com.welbevia.welbevia.utils.showWithFade
import com.welbevia.welbevia.widgetstore.DrawableResources

/**
 * Known keys give a drawable scaled to the line height with its aspect ratio kept, shifted right
 * and up by 6 times the density truncated to an integer; unknown keys give null. Example: a 60x20
 * drawable, line height 40 and density 2.75 give bounds 12, -12, 132, 28.
 */
private fun loadInlineImage(textView: TextView, imageKey: String): Drawable? {
    when {
        imageKey == "ucplus" -> {
            val drawable = ContextCompat.getDrawable(textView.context, DrawableResources.uc_plus)!!
            val ratio = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
            val left = 6 * Resources.getSystem().displayMetrics.density.toInt()
            val top = -6 * Resources.getSystem().displayMetrics.density.toInt()
            drawable.setBounds(
                    left,
                    top,
                    left + (ratio * textView.lineHeight).toInt(),
                    textView.lineHeight + top
            )
            return drawable
        }

        imageKey == "ucplus_new" -> {
            val drawable = ContextCompat.getDrawable(textView.context, DrawableResources.ucplus_new)!!
            val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
            val left = 6 * Resources.getSystem().displayMetrics.density.toInt()
            val top = -6 * Resources.getSystem().displayMetrics.density.toInt()
            drawable.setBounds(
                    left,
                    top,
                    left + (ratio * textView.lineHeight).toInt(),
                    textView.lineHeight + top
            )
            return drawable
        }

        else -> return null
    }
}

fun TextView.setSpannableText(text: String?, showWhenEmpty: Boolean = false, onClick: ((String) -> Unit)? = null) {
    // Null or empty text only changes visibility according to showWhenEmpty and leaves the
    // previous text in place.
    if (text.isNullOrEmpty()) {
        if (showWhenEmpty) {
            showWithFade()
        } else {
            hideWithFade()
        }
    } else {
        showWithFade()
        val onClickHandler: (String) -> Unit = onClick ?: {}
        setText(
                text.toSpannable(onClickHandler) {
                    loadInlineImage(this, it)
                }
        )
        // Clickable spans receive taps only with LinkMovementMethod, so it is set only when a
        // handler was given.
        if (onClick != null) {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

fun String.toSpannable(
        onClick: (String) -> Unit = {},
        getImageDrawable: (String) -> Drawable? = { null }
): CharSequence {
    return com.braderia.parser.parse(this).let {
        SpannableRenderer(
                it,
                onClick,
                getImageDrawable
        )
    }.buildText()
}

/**
 * No click handler or image loader is passed, so links do nothing and image keys render no
 * drawable.
 */
fun TextSwitcher.setSwitcherText(text: String) {
    setText(text.toSpannable())
}

fun TextView.setTextWithImages(text: String) =
        setText(text.toSpannable { loadInlineImage(this, it) })
