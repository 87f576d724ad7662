package com.welbevia.welbevia.widgetstore;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the insets to every item, plus spacing on the sides selected by the sides bit flags, and
 * paints those gaps in the divider color.
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {

    public static final class Position {}

    /**
     * Builds {@link RecyclerDivider}
     */
    public static class Builder {

        // Spacing between items.
        public int spacing = 0;

        // Sides on which dividers have to be drawn.
        public int sides = 0;

        // Color of the divider.
        public int dividerColor = Color.GRAY;

        // Margins of the recyclerView.
        public Rect insets = new Rect();

        // Number of items in a row.
        public int spanCount = 1;

        /**
         * Returns decoration built with this builder.
         */
        public RecyclerDivider build() {
            // The builder's insets Rect is handed over by reference, so later changes to it reach
            // the decoration.
            return new RecyclerDivider(spacing, dividerColor, sides, insets, spanCount);
        }

        /**
         * Set the number of items in a row.
         */
        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * Set the color of the divider.
         */
        public Builder setColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /**
         * Set the sides on which dividers have to be drawn.
         */
        public Builder setSides(int sides) {
            this.sides = sides;
            return this;
        }

        /**
         * Set spacing between items.
         */
        public Builder setSpacing(int spacingDp) {
            // The value is used unconverted as a pixel offset and strip thickness.
            this.spacing = spacingDp;
            return this;
        }
    }

    public final int spacing;
    public final int sides;
    public final int dividerColor;
    public final Rect insets;
    public final int spanCount;

    public final Paint paint;

    public RecyclerDivider(int spacing, int dividerColor, int sides, Rect insets, int spanCount) {
        this.spacing = spacing;
        this.dividerColor = dividerColor;
        this.sides = sides;
        this.insets = insets;
        this.spanCount = spanCount;
        this.paint = buildPaint();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the full insets. Spacing is added on top only for flagged edges.
        outRect.set(insets);
        if (hasEdges()) {
            int position = getChildPosition(view, parent);
            EdgeFlags edgeFlags = getEdgesAt(position, parent);
            if (edgeFlags.hasAnyEdge()) {
                outRect.left += offsetFor(edgeFlags.left);
                outRect.top += offsetFor(edgeFlags.top);
                outRect.right += offsetFor(edgeFlags.right);
                outRect.bottom += offsetFor(edgeFlags.bottom);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (hasEdges()) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                EdgeFlags edgeFlags = getEdgesAt(i, parent);
                if (edgeFlags.hasAnyEdge()) {
                    View child = parent.getChildAt(i);
                    int left = child.getLeft();
                    int top = child.getTop();
                    int right = child.getRight();
                    int bottom = child.getBottom();
                    // Each flagged side paints a strip spacing thick outside the child. For
                    // example, a child spanning x 100..200 with spacing 8 gets a left strip over x
                    // 92..100.
                    int outerTop = top - spacing;
                    int outerBottom = bottom + spacing;
                    int outerLeft = left - spacing;
                    int outerRight = right + spacing;

                    if (edgeFlags.left)
                        canvas.drawRect(outerLeft, outerTop, left, outerBottom, paint);
                    if (edgeFlags.top)
                        canvas.drawRect(outerLeft, outerTop, outerRight, top, paint);
                    if (edgeFlags.right)
                        canvas.drawRect(right, outerTop, outerRight, outerBottom, paint);
                    if (edgeFlags.bottom)
                        canvas.drawRect(outerLeft, bottom, outerRight, outerBottom, paint);
                }
            }
        } else {
            super.onDraw(canvas, parent, state);
        }
    }

    /**
     * Returns the spacing if the edge exists, else 0.
     */
    public final int offsetFor(boolean existed) {
        return existed ? spacing : 0;
    }

    public final boolean hasEdges() {
        // Only the low eight bits count. With sides 0 nothing is drawn and the offsets equal the
        // insets.
        return (sides & 0xff) != 0;
    }

    public final boolean hasEdge(int edgePosition) {
        // A computed flag of 0 means the position is not on that edge, so it never matches.
        return edgePosition != 0 && (sides & edgePosition) == edgePosition;
    }

    /**
     * Gets the position of the item in recyclerView.
     */
    public final int getChildPosition(View view, RecyclerView parent) {
        return parent.getChildLayoutPosition(view);
    }

    /**
     * Returns the row of the item.
     */
    public final int getRow(int position) {
        // spanCount must not be 0, or the division throws.
        return position / spanCount;
    }

    public final EdgeFlags getEdgesAt(int position, RecyclerView parent) {
        EdgeFlags edgeFlags = new EdgeFlags();

        // Requires an attached adapter. For example, 7 items with spanCount 3 give 7 / 3 + 1 = 3
        // rows.
        final int totalSpanRows = getRow(parent.getAdapter().getItemCount()) + 1;

        // For example, position 7 with spanCount 3 is column 1, row 2.
        final int column = position % spanCount;
        final int row = position / spanCount;
        final int rowCount = totalSpanRows;

        // Finding edges. Side flags: left 2, top 32, right 4, bottom 64; 1 and 16 are the fallbacks for right and bottom.
        int leftEdge = (column == 0) ? 2 : 0;
        int topEdge = (row == 0) ? 32 : 0;
        // 4 only for the last column while insets.right is 0; every other item gets 1. The sides
        // value decides whether either gap appears.
        int rightEdge = (column == (spanCount - 1)) && (insets.right == 0) ? 4 : 1;
        // 64 only in the last row while insets.right is 0; otherwise 16.
        int bottomEdge = (rowCount == getRow(position) + 1) && (insets.right == 0) ? 64 : 16;

        // Checking whether ith edge has divider or not.
        edgeFlags.left = hasEdge(leftEdge);
        edgeFlags.top = hasEdge(topEdge);
        edgeFlags.right = hasEdge(rightEdge);
        edgeFlags.bottom = hasEdge(bottomEdge);

        return edgeFlags;
    }

    /**
     * Returns a {@link Paint} instance with divider color.
     */
    public final Paint buildPaint() {
        // Built once in the constructor, so the color is fixed when the decoration is created.
        Paint paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Flags for edges for an itemView.
     */
    public static class EdgeFlags {
        public boolean left;
        public boolean top;
        public boolean right;
        public boolean bottom;

        public EdgeFlags() {}

        public boolean hasAnyEdge() {
            return left || top || right || bottom;
        }
    }
}
