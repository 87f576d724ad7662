// Stands in for Material's CircularProgressIndicator (material 1.3.0+). The build is pinned to
// material 1.2.1, whose resources aapt reads; that version has no progressindicator package. An
// indeterminate spinning ProgressBar, as the v2 login's OTP page uses it (shown while it checks).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
