package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per adapter item along the chosen axis and fills the dot of currentItem. It
 * follows a RecyclerView that must use a LinearLayoutManager.
 */
public class UcCircleRecyclerViewIndicator extends View  {
    public boolean centered;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int currentItem;

    public float radius;

    public int orientation;

    public UcCircleRecyclerViewIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public UcCircleRecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UcCircleRecyclerViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    public void setRecyclerView(RecyclerView recyclerView, int position) {
        setRecyclerView(recyclerView);
        setCurrentItem(position);
    }
    /**
     * Each call adds another scroll listener; listeners from earlier calls stay attached to their
     * RecyclerView.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if(recyclerView == null) {
            throw new IllegalArgumentException("RecyclerView should not be null");
        }

        this.recyclerView = recyclerView;

        if(!(this.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("Recycler View should have LinearLayoutManager");
        }

        layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll steps of 2 px or less on both axes are ignored, so tiny movements do not
                // trigger a lookup.
                if(Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                    // The current item is the last completely visible position. NO_POSITION, when
                    // no item is fully visible, keeps the previous value.
                    int newItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if(currentItem != newItem) {
                        if(newItem != RecyclerView.NO_POSITION) {
                            currentItem = layoutManager.findLastCompletelyVisibleItemPosition();
                            refreshIndicator();
                        }
                    }
                }
            }
        };
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Requires setRecyclerView first. The indicator redraws with the new item at once rather than
     * waiting for the smooth scroll to finish.
     */
    private void setCurrentItem(int item) {
        if(recyclerView == null) {
            throw new IllegalStateException("RecyclerView is null");
        }

        recyclerView.smoothScrollToPosition(item);
        currentItem = item;
        invalidate();
    }

    /**
     * Attributes are read only when attrs are given outside edit mode. Otherwise radius is 0,
     * orientation is 0 (HORIZONTAL), centered is false and the paints keep their defaults.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null && !isInEditMode()) {
            // Retrieve styles attributes
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceStyleable.UcCircleRecyclerViewIndicator);

            centered = typedArray.getBoolean(ResourceStyleable.UcCircleRecyclerViewIndicator_indicatorCentered, true);

            orientation = typedArray.getInt(ResourceStyleable.UcCircleRecyclerViewIndicator_indicatorOrientation, RecyclerView.HORIZONTAL);

            pagePaint.setStyle(Paint.Style.FILL);
            // The default page color 0x0 is fully transparent, so onDraw skips the page circles
            // unless a color is set.
            pagePaint.setColor(typedArray.getColor(ResourceStyleable.UcCircleRecyclerViewIndicator_pageIndicatorColor, 0x0));

            strokePaint.setStyle(Paint.Style.STROKE);
            // setColor on the next line sets all four ARGB channels, so the stroke alpha comes
            // from the color value.
            strokePaint.setAlpha(0);
            strokePaint.setColor(typedArray.getColor(ResourceStyleable.UcCircleRecyclerViewIndicator_strokeIndicatorColor, 0xFF999999));
            strokePaint.setStrokeWidth(typedArray.getDimension(ResourceStyleable.UcCircleRecyclerViewIndicator_strokeIndicatorWidth, 1.0f));
            // Retrieve colors attributes
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(typedArray.getColor(ResourceStyleable.UcCircleRecyclerViewIndicator_fillIndicatorColor, 0xFF999999));

            radius = typedArray.getDimension(ResourceStyleable.UcCircleRecyclerViewIndicator_indicatorRadius, 3.0f);
            typedArray.recycle();
        }
    }

    /**
     * Gives the size along the dots' axis. With no RecyclerView it returns the spec size, and the
     * adapter must not be null. Example: 5 items, radius 3, no padding gives 30 + 12 + 1 = 43 px.
     */
    public final int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the width according the views count
            if(recyclerView == null) {
                return specSize;
            }
            final int count = recyclerView.getAdapter().getItemCount();
            result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public final int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public void refreshIndicator() {
        invalidate();
    }

    /**
     * @see #setFillColor(int)
     */
    public int getFillColor() {
        return fillPaint.getColor();
    }

    /**
     * @see #setOrientation(int)
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * @see #setPageColor(int)
     */
    public int getPageColor() {
        return pagePaint.getColor();
    }

    /**
     * @see #setRadius(float)
     */
    public float getRadius() {
        return radius;
    }

    /**
     * @see #setStrokeColor(int)
     */
    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(recyclerView == null) {
            return;
        }

        final int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }

        // Move back to the last item if the current one no longer exists
        if (currentItem >= count) {
            // This scrolls and invalidates, so the frame is skipped and the clamped item is
            // painted on the next draw.
            setCurrentItem(count - 1);
            return;
        }

        // Length along the dots' axis and the paddings around them, by orientation
        final int width;
        final int padding;
        final int paddingBefore;
        final int paddingAfter;
        if (orientation == RecyclerView.HORIZONTAL) {
            width = getWidth();
            paddingBefore = getPaddingLeft();
            paddingAfter = getPaddingRight();
            padding = getPaddingTop();
        } else {
            width = getHeight();
            paddingBefore = getPaddingTop();
            paddingAfter = getPaddingBottom();
            padding = getPaddingLeft();
        }

        // Dot centers are one diameter plus one radius apart. Example: radius 3 gives 9 px.
        final float radiusSpacing = 3 * radius;
        // dX is the offset across the axis and dY the offset of the first center along the axis,
        // whatever the orientation.
        float dX = padding + radius;
        float dY = paddingBefore + radius;
        float pageFillRadius = radius;

        if (centered) {
            // Shift the first dot so that the row of dots is centered
            dY += ((width - paddingBefore - paddingAfter) / (float) 2) - ((count * radiusSpacing) / (float) 2);
        }
        if (strokePaint.getStrokeWidth() > 0) {
            // This keeps the stroke inside the outer radius. Example: radius 3 with stroke 1 gives
            // a fill radius of 2.5.
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        // Draw the page and stroke circles for every item
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = dY + (iLoop * radiusSpacing);
            float drawShort = dX;

            float drawX;
            float drawY;
            if (orientation == RecyclerView.HORIZONTAL) {
                drawX = drawLong;
                drawY = drawShort;
            } else {
                drawX = drawShort;
                drawY = drawLong;
            }

            // Only paint the page circle if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(drawX, drawY, pageFillRadius, pagePaint);
            }

            // Only draw the stroke if it has a width
            if (pageFillRadius != radius) {
                canvas.drawCircle(drawX, drawY, radius, strokePaint);
            }
        }

        // Draw the filled circle of the current item
        float cx = dY + (currentItem * radiusSpacing);
        float cy = dX;
        if (orientation != RecyclerView.HORIZONTAL) {
            cy = cx;
            cx = dX;
        }
        canvas.drawCircle(cx, cy, radius, fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == RecyclerView.HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            // When vertical, the width gets the cross-axis size and the height the size along the
            // dots.
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only currentItem is restored, and the state must be a SavedState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentItem = savedState.currentItem;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentItem = currentItem;
        return savedState;
    }

    /**
     * <p>Set whether the dots should be centered within this view or not.</p>
     *
     * @param centered boolean true if it should center itself; otherwise false
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    /**
     * <p>Set the color value used to fill the dot of the current item.</p>
     *
     * @param fillColor
     */
    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * <p>Set the orientation of the dots in this view.</p>
     *
     * @param orientation One of {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}.
     */
    public void setOrientation(int orientation) {
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
            case RecyclerView.VERTICAL:
                this.orientation = orientation;
                // Layout is requested because the measured width and height swap with orientation.
                requestLayout();
                break;

            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    /**
     * <p>Set the color value used for the dots, but not the one for the currently
     * selected item. These dots act as unfilled items</p>
     *
     * @param pageColor pageColor
     */
    public void setPageColor(int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }

    /**
     * <p>Set the radius of the dots, in pixels.</p>
     *
     * @param radius
     */
    public void setRadius(float radius) {
        // This only invalidates; the measured size keeps the old radius until something requests a
        // layout.
        this.radius = radius;
        invalidate();
    }

    /**
     * <p>Set the stroke color value used for the dots.</p>
     *
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * <p>Set the stroke width of the dots, in pixels.</p>
     *
     * @param strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * writeToParcel writes the super state and then currentItem, and the Parcel constructor reads
     * them back in that order.
     */
    public static class SavedState extends BaseSavedState {
        public int currentItem;

        public SavedState(Parcel in) {
            super(in);
            currentItem = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentItem);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
