// Stand-in for com.ryanharter.android:tooltips' ToolTipLayout (the registry serves no such artifact):
// the frame that hosts tooltips over the home screen and the rate card. Plain: a FrameLayout; addTooltip
// shows the tooltip's content view below (or above) its anchor, and a tap on it takes it away.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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

    public void addTooltip(final ToolTip toolTip) {
        final View content = toolTip.contentView;
        if (content == null) return;
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(content);
            }
        });
        addView(content);
        if (toolTip.anchor != null) {
            int[] anchorAt = new int[2];
            int[] mine = new int[2];
            toolTip.anchor.getLocationInWindow(anchorAt);
            getLocationInWindow(mine);
            int top = anchorAt[1] - mine[1];
            content.setY(toolTip.gravity == Gravity.TOP ? top - content.getMeasuredHeight() - toolTip.pointerSize
                    : top + toolTip.anchor.getHeight() + toolTip.pointerSize);
        }
    }
}
