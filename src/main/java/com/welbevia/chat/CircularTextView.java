/*
 * Draws a text view over a filled circle with a border ring. Each draw paints an outer disc in the
 * stroke colour, then an inner disc in the solid colour that is smaller by the stroke width, then
 * lets the text view draw its text on top. The setters only store values, which are read at the
 * next draw.
 */
package com.welbevia.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    public Paint solidPaint = new Paint();
    public Paint strokePaint = new Paint();
    public float strokeWidth;
    public int solidColor;
    public int strokeColor;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        solidPaint.setColor(this.solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setColor(this.strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The larger side becomes the diameter, and integer division drops an odd pixel: a
        // 51-pixel side gives a radius of 25.
        int diameter = (h > w ? h : w);
        int radius = diameter / 2;

        // Setting both sides to the diameter makes later layouts square.
        this.setHeight(diameter);
        this.setWidth(diameter);

        // Both paints keep the default fill style, so the outer disc shows only as a ring
        // strokeWidth wide around the inner disc.
        canvas.drawCircle(radius, radius, radius, strokePaint);
        canvas.drawCircle(radius, radius, radius - this.strokeWidth, solidPaint);
        super.draw(canvas);
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setStrokeWidth(int dp) {
        float d = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels: 2 dp at density 3.0 gives 6.
        this.strokeWidth = dp * d;
    }

    public void setSolidColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.solidColor = Color.parseColor(color);
    }

    public void setStrokeColor(String color) {
        this.strokeColor = Color.parseColor(color);
    }

}
