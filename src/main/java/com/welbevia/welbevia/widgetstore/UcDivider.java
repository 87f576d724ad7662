/*
 * Draws a line of configurable height, color and margins by inflating a layout into itself and
 * sizing its inner view. The XML constructors read the dp values from attributes first and then
 * inflate. That order lets inflateView use the values just read and convert each dp to pixels
 * through the stored context.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class UcDivider extends RelativeLayout {

    public int dividerHeight, dividerColor;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    public Context context;
    public RelativeLayout dividerView;

    public UcDivider(Context context) {
        super(context);
        inflateView(context);
    }


    public UcDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public UcDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * This applies only when the view already has margin-capable layout params. inflateView sets
     * RelativeLayout params, which qualify, just before calling it.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public final int dpToPx(int dp) {
        return WidgetStoreCodeUtil.Companion.dpToPx(context, dp);
    }

    /**
     * For example, dividerHeight 1 and marginLeft 16 give a full-width view one dp tall, inset 16
     * dp from the left, with each value converted by dpToPx.
     */
    public void inflateView(Context context) {
        View.inflate(context, LayoutRes2.widget_uc_divider, this);
        dividerView = findViewById(WidgetStoreIds.widget_uc_divider);
        dividerView.setBackgroundColor(dividerColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(dividerHeight));
        dividerView.setLayoutParams(params);
        setMargins(dividerView, dpToPx(marginLeft),dpToPx(marginTop),dpToPx(marginRight),dpToPx(marginBottom));
    }

    /**
     * The values are plain integers taken as dp. Defaults are height 1 and margins 0, and the
     * color 0x00FFFFFF has zero alpha, so the line is invisible unless a color is given. The
     * context is stored before inflating because dpToPx needs it.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        final TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceStyleable.UcDivider);
        dividerHeight = attributes.getInt(ResourceStyleable.UcDivider_dividerHeight, 1);
        dividerColor = attributes.getColor(ResourceStyleable.UcDivider_dividerColor, 0x00FFFFFF);
        marginBottom = attributes.getInt(ResourceStyleable.UcDivider_marginBottom,0);
        marginLeft = attributes.getInt(ResourceStyleable.UcDivider_marginLeft,0);
        marginTop = attributes.getInt(ResourceStyleable.UcDivider_marginTop,0);
        marginRight = attributes.getInt(ResourceStyleable.UcDivider_marginRight,0);


        attributes.recycle();
        inflateView(context);
    }

}
