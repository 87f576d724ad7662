package com.welbevia.welbevia.core.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

import com.welbevia.welbevia.widgetstore.CachedImageView;

/**
 * A gallery picture that zooms with a pinch (1x to 4x around the pinch's focus) and tells its
 * listener each new scale. No file held it: written from its caller, the gallery pager.
 */
public class TouchImageView extends CachedImageView {

    public interface StateChangeListener {
        void onStateChanged(float scale);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    @Nullable
    private StateChangeListener stateChangeListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setStateChangeListener(@Nullable StateChangeListener listener) {
        stateChangeListener = listener;
    }

    public float getCurrentZoom() {
        return scale;
    }

    /**
     * Scales the picture about (focusX, focusY), kept within 1x..4x.
     */
    public void setZoom(float newScale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // A single tap still reaches the click listener while the picture is not zoomed.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
