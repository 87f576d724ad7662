package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's indeterminate loading spinner, shown and hidden by the screens while they wait.
 */
public class UcProgressBar extends ProgressBar {

    public UcProgressBar(Context context) {
        this(context, null);
    }

    public UcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public UcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Starts the spinning; screens show the bar alongside. */
    public void startProgress() {
        setIndeterminate(true);
    }

    /** Stops the spinning; screens hide the bar alongside. */
    public void stopProgress() {
        setIndeterminate(false);
    }
}
