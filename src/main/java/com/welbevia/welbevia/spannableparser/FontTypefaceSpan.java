/*
 * Applies a given Typeface to a span's text, both when drawing and when measuring, so layout and
 * rendering agree. applyTypefaceStyle fakes bold or italic when the paint's previous style asked
 * for them but the new typeface lacks them.
 */
package com.welbevia.welbevia.spannableparser;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public FontTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypefaceStyle(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypefaceStyle(textPaint, typeface);
    }

    public static void applyTypefaceStyle(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Only the style bits the new typeface lacks are faked. For example, an old BOLD_ITALIC
        // (3) and a new BOLD (1) give 3 & ~1 = 2, so only italic is faked. A paint with no
        // typeface counts as style 0 and fakes nothing.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
