/*
 * Builds one styled CharSequence from a list of parsed nodes. buildText walks syntaxTree in order,
 * and renderNode turns each node's text into a SpannableString with one span for each declaration
 * it recognises. The styled pieces are then appended into a single SpannableStringBuilder.
 * Clickable spans send their node's text to onClick, and image declarations ask getImageDrawable
 * for a Drawable.
 */
package com.welbevia.welbevia.spannableparser

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.welbevia.welbevia.common.FontCache
import com.welbevia.welbevia.widgetstore.uc_font.FontStyle
import com.braderia.parser.parser.Declaration
import com.braderia.parser.parser.ParseNode
import extras.UcColor

class SpannableRenderer(
    private val syntaxTree: List<ParseNode>,
    val onClick: (clickText: String) -> Unit,
    private val getImageDrawable: (imageUrl: String) -> Drawable?
) {
    private fun SpannableString.applySpan(span: Any) {
        // The span covers the whole string, and exclusive-exclusive flags keep text later inserted
        // at either edge from taking the style.
        this.setSpan(span, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun buildText(): CharSequence {
        val text = SpannableStringBuilder()

        for (node in syntaxTree) {
            text.append(renderNode(node))
        }

        return text
    }

    private fun renderNode(node: ParseNode): CharSequence {
        // Blank text or nodes without declarations are returned unstyled
        if (node.text.isBlank() || node.declarations == null) {
            // A non-null but empty declarations list passes this check, so that node comes back as
            // a SpannableString with no spans.
            return node.text
        }

        val spannable = SpannableString(node.text)

        for (declaration in node.declarations ?: emptyList()) {
            // Declarations are applied in list order, and any name not listed here is skipped
            // without error.
            when (declaration.name) {
                "text-color" -> spannable.applySpan(ForegroundColorSpan(UcColor.parseColor(declaration.value)))
                "background-color" -> spannable.applySpan(
                    BackgroundColorSpan(
                        UcColor.parseColor(
                            declaration.value
                        )
                    )
                )
                "font-weight" -> applyFontWeight(spannable, declaration)
                "text-decoration" -> applyAnnotation(spannable, declaration.value)
                "click" -> applyClick(spannable, declaration.value)
                "img" -> applyImage(spannable, declaration.value)
                "font-size" -> applyFontSize(spannable, declaration.value)
            }
        }

        return spannable
    }

    private fun applyFontSize(spannable: SpannableString, value: String) {
        // toInt() throws NumberFormatException on anything but an integer; the true flag reads the
        // size as dp, so "14" gives 14dp text.
        spannable.applySpan(AbsoluteSizeSpan(value.toInt(), true))
    }

    private fun applyImage(spannable: SpannableString, value: String) {
        val image = getImageDrawable(value)
        // A null drawable leaves the text unstyled, so a missing image still shows its placeholder
        // character.
        if (image != null) {
            // The image replaces the last character of the text
            val imageSpan = ImageSpan(image, ImageSpan.ALIGN_BOTTOM)
            // Text reaching here is non-blank, so length is at least 1; for "Go >" only ">" is
            // covered.
            spannable.setSpan(
                imageSpan,
                spannable.length - 1,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun applyClick(spannable: SpannableString, value: String) {
        // Only the exact string "true" makes the text clickable, and the TextView needs a
        // LinkMovementMethod for the tap to reach this span.
        if (value == "true") spannable.applySpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Reports only this node's own text, not the whole built string.
                    this@SpannableRenderer.onClick(spannable.toString())
                }
            }
        )
    }

    private fun applyAnnotation(spannable: SpannableString, value: String) {
        when (value) {
            "underline" -> spannable.applySpan(UnderlineSpan())
            "strike-through" -> spannable.applySpan(StrikethroughSpan())
        }
    }

    private fun applyFontWeight(spannable: SpannableString, declaration: Declaration) {
        // "medium" maps to the semi-bold font; any other unlisted value gives null, so no typeface
        // span is added.
        val typeface = when (declaration.value) {
            "medium" -> FontCache.getTypeface(FontStyle.FONT_OS_SEMI_BOLD.font)
            "bold" -> FontCache.getTypeface(FontStyle.FONT_OS_BOLD.font)
            "regular" -> FontCache.getTypeface(FontStyle.FONT_OS_REGULAR.font)
            else -> null
        }
        if (typeface != null)
            spannable.applySpan(FontTypefaceSpan("", typeface))
    }
}
