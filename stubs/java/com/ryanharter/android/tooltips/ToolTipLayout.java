// Stand-in for com.ryanharter.android:tooltips' ToolTipLayout (the registry serves no such artifact):
// the frame that hosts tooltips over the home screen and the rate card. Plain: a FrameLayout.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ToolTipLayout extends FrameLayout {
    public ToolTipLayout(Context context) {
        super(context);
    }

    public ToolTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
