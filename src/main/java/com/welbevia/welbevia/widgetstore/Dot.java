/*
 * Custom view that draws a solid circle with a fading ring pulsing out from it. A ValueAnimator
 * drives the radius and alpha fields, each update redraws the view, and onDraw paints both circles
 * from those fields. The pulse restarts whenever the size changes, since its radius range depends
 * on the size, and it stops when the view leaves the window.
 */
package com.welbevia.welbevia.widgetstore;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import extras.UcColor;

public class Dot extends View {
    public Paint ringPaint;
    public Paint pulsePaint;
    public float radius;
    public int alpha;

    public String color;
    @Nullable
    public ValueAnimator pulseAnimator = null;

    public Dot(Context context) {
        super(context);
        initPaints();
    }

    public Dot(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public Dot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Resets the animated fields and rebuilds both paints from color, falling back to the default
     * when color is null or empty. This runs in every constructor and in setColor.
     */
    public final void initPaints() {
        radius = 0.0F;
        alpha = 255;

        if (TextUtils.isEmpty(color)) {
            color = "#304ffe";
        }

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(UcColor.parseColor(color));

        pulsePaint = new Paint();
        pulsePaint.setAntiAlias(true);
        pulsePaint.setColor(UcColor.parseColor(color));
    }

    public final void startPulse() {
        stopPulse();

        // The range comes from the smaller side: a 100x60 view pulses from radius 12 to 30. The
        // holder names are only keys for getAnimatedValue, since a plain ValueAnimator sets no
        // properties itself.
        PropertyValuesHolder pvhRadius = PropertyValuesHolder.ofFloat("radius",
                Math.min(getWidth(), getHeight()) / 5.0F,
                Math.min(getWidth(), getHeight()) / 2.0F);

        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofInt("alpha", 255, 0);
        pulseAnimator = new ValueAnimator();
        pulseAnimator.setValues(pvhRadius, pvhAlpha);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setInterpolator(new DecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue("radius");
                alpha = (Integer) animation.getAnimatedValue("alpha");
                invalidate();
            }
        });
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    public final void stopPulse() {
        if (pulseAnimator != null) {
            // Listeners are removed first so no late update touches the fields. Nulling the field
            // lets stop and start be called repeatedly.
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopPulse();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both circles centre on (min/2, min/2), the middle of the top-left square whose side is
        // min(width, height). The inner circle has the pulse's starting radius, so the pulse grows
        // out from its edge.
        canvas.drawCircle(Math.min(getWidth(), getHeight()) / 2.0F,
                Math.min(getWidth(), getHeight()) / 2.0F,
                Math.min(getWidth(), getHeight()) / 5.0F,
                ringPaint);

        pulsePaint.setAlpha(alpha);
        canvas.drawCircle(Math.min(getWidth(), getHeight()) / 2.0F,
                Math.min(getWidth(), getHeight()) / 2.0F,
                radius,
                pulsePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startPulse();
    }

    public void setColor(String color) {
        this.color = color;
        initPaints();
    }
}
