/*
 * Text view that shows a shortened copy of long text ending in a coloured "read more" and toggles
 * between that and the full text on each click. setText keeps the full text, builds the shortened
 * copy once, and shows whichever one the trimmed flag selects. setTrimLength rebuilds the copy.
 * Trim length defaults to 200 and the flag to true unless the layout attributes set them.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class ExpandableTextView extends UCTextView {
    public Context context;
    public boolean trimmed;
    public CharSequence originalText;
    public CharSequence displayedText;
    public BufferType bufferType;

    public int trimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleable.ExpandableTextView);
        trimLength = a.getInt(ResourceStyleable.ExpandableTextView_trimLength, 200);
        trimmed = a.getBoolean(ResourceStyleable.ExpandableTextView_doTrim, true);
        a.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle trim status and update the text
                trimmed = !trimmed;
                updateDisplayedText();
            }
        });
    }

    private CharSequence getDisplayableText() {
        return trimmed ? displayedText : originalText;
    }

    private CharSequence getTrimmedText() {
        if (originalText != null && originalText.length() > trimLength) {
            // Keeps trimLength + 1 characters, then appends the suffix. With trimLength 200, a
            // 300-character text shows its first 201 characters and then " ... read more", and the
            // last 9 characters, "read more", get the colour span.
            SpannableStringBuilder finalSSB = new SpannableStringBuilder(originalText, 0, trimLength + 1)
                    .append(" ... ").append("read more");
            final ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(context, ColorResources.light_royal_blue));
            finalSSB.setSpan(blackSpan, finalSSB.length() - 9, finalSSB.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return finalSSB;

        } else {
            // Text of trimLength characters or fewer, or null, is shown as is in both states.
            return originalText;
        }
    }

    public final void updateDisplayedText() {
        // Calls super.setText so the override below is bypassed; going through it would store the
        // displayed copy as the original.
        super.setText(getDisplayableText(), bufferType);
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        displayedText = getTrimmedText();
        bufferType = type;
        updateDisplayedText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        displayedText = getTrimmedText();
        updateDisplayedText();
    }
}
