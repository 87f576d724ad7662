// Stand-in for com.ryanharter.android:tooltips' ToolTip (the registry serves no such artifact): a
// tooltip's content view, the view it points at, and its side/colour/pointer size. Plain: what
// ToolTipLayout.addTooltip shows is the content view, placed next to its anchor.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class ToolTip {
    final View anchor;
    final View contentView;
    final int gravity;
    final int color;
    final int pointerSize;

    ToolTip(Builder b) {
        anchor = b.anchor;
        contentView = b.contentView;
        gravity = b.gravity;
        color = b.color;
        pointerSize = b.pointerSize;
    }

    public View getContentView() {
        return contentView;
    }

    public static class Builder {
        private View anchor;
        private View contentView;
        private int gravity = Gravity.BOTTOM;
        private int color;
        private int pointerSize;

        public Builder(Context context) {
        }

        public Builder anchor(View view) { anchor = view; return this; }
        public Builder gravity(int value) { gravity = value; return this; }
        public Builder color(int value) { color = value; return this; }
        public Builder pointerSize(int value) { pointerSize = value; return this; }
        public Builder contentView(View view) { contentView = view; return this; }
        public ToolTip build() { return new ToolTip(this); }
    }
}
