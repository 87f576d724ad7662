/*
 * Text view that sets FontCache's default typeface at construction and shows an icon given as an
 * HTML string. The icon comes from the iconText attribute, a string resource or a plain string.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.welbevia.welbevia.common.FontCache;

public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs){
        // With null attrs, as from the one-argument constructor, iconText is absent, so getString
        // returns null and the view is set to no text.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                ResourceStyleable.IconTextView,
                0, 0
        );

        String iconText = typedArray.getString(
                ResourceStyleable.IconTextView_iconText);
        if (isInEditMode()) {
            FontCache.init(getContext());
        }
        this.setTypeface(FontCache.getDefaultTypeface());
        setIcon(iconText);
    }

    /**
     * Returns null for null input. Otherwise Html.fromHtml parses the string, so entity references
     * such as &amp; become their characters and tags become styling.
     */
    public final CharSequence convertHtml(String text) {
        CharSequence sequence = null;

        if (text != null) {
            sequence = Html.fromHtml(text);
        }

        return sequence;
    }

    public void setIcon(@StringRes int resId) {
        String icon = getContext().getResources().getString(resId);
        setIcon(icon);
    }

    public void setIcon(String icon) {
        setText(convertHtml(icon));
    }
}
