/*
 * Draws a gradient and a cover drawable into an offscreen bitmap and lets the user erase it with
 * touch strokes painted in CLEAR mode. Touch moves extend a smoothed path that drawPath commits
 * into the bitmap piece by piece. After each commit, an AsyncTask measures the share of cleared
 * pixels and reports progress, and the reveal once it reaches 0.5, to the RevealListener.
 * onSizeChanged creates the bitmap and its canvas, so it must run before touches, clear or mask.
 */
package com.welbevia.welbevia.widgetstore.scratch_card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.widgetstore.ColorResources;
import com.welbevia.welbevia.widgetstore.DrawableResources;
import com.welbevia.welbevia.widgetstore.ResourceStyleable;
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil;
import com.welbevia.welbevia.widgetstore.scratch_card.helper.BitmapUtils;

/**
 * Scratch view to act like scratch card with easy customisations
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class ScratchView extends View {

    /**
     * Multiplier used by setStrokeWidth. init passes (int) 12 / 2 = 6, giving a stroke of 6 × 12 =
     * 72 px.
     */
    public static final float STROKE_WIDTH = 12f;
    /**
     * Moves shorter than 4 px on both axes do not extend or commit the erase path.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Rebuilt as a 30 px circle around the last point on each move and reset on each commit.
     */
    private Path mTouchPath;
    private View view;
    private Context mContext;
    private Paint mGradientBgPaint;
    /**
     * Offscreen layer holding the cover. Erased pixels become transparent, and onDraw paints this
     * bitmap on screen.
     */
    private Bitmap mScratchBitmap;
    private Canvas mCanvas;
    private Paint mErasePaint;
    private Path mErasePath;
    private Paint mBitmapPaint;
    /**
     * Cleared fraction from the last measurement, compared with 0.5 in isRevealed.
     */
    private float mRevealPercent;
    /**
     * Last point added to the erase path; each new segment continues from here.
     */
    private float mX, mY;
    private Drawable mDrawable;
    /**
     * Cover image scaled to the overlay size. mask repaints it at the top-left corner.
     */
    Bitmap scratchBitmap;

    private AttributeSet attrs;
    private int styleAttr;


    private RevealListener mRevealListener;

    /**
     * Number of measurement tasks started and not yet finished. checkRevealed uses it to limit
     * concurrent work.
     */
    private int mThreadCount = 0;

    public ScratchView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ScratchView(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
        this.attrs = set;
        init();
    }

    public ScratchView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        mContext = context;
        this.attrs = set;
        this.styleAttr = defStyle;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void init() {
        // drawing path for touch event
        mTouchPath = new Path();

        // erase Paint, this is used for clearing out view, revealing the original image
        mErasePaint = new Paint();
        mErasePaint.setAntiAlias(true);
        mErasePaint.setDither(true);
        mErasePaint.setColor(0xFFFF0000);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.BEVEL);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Sets the default 72 px eraser width (6 × STROKE_WIDTH).
        setStrokeWidth(((int) STROKE_WIDTH / 2));

        mGradientBgPaint = new Paint();
        mErasePath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        // attrs is null for the code-only constructor; the defaults then apply: the scratch_card
        // drawable and 250 dp on each side.
        TypedArray a = mContext.obtainStyledAttributes(attrs, ResourceStyleable.ScratchView, styleAttr, 0);
        int drawableId = a.getResourceId(ResourceStyleable.ScratchView_overlay_image, DrawableResources.scratch_card);
        float ovWidth = a.getDimension(ResourceStyleable.ScratchView_overlay_width, WidgetStoreCodeUtil.dpToPx(250));
        float ovHeight = a.getDimension(ResourceStyleable.ScratchView_overlay_height, WidgetStoreCodeUtil.dpToPx(250));

        scratchBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        // Scaled to the overlay size in pixels, with the float dimensions truncated to int.
        scratchBitmap = Bitmap.createScaledBitmap(scratchBitmap, (int) ovWidth, (int) ovHeight, false);
        // Drawable from the same attribute, drawn in onSizeChanged across the whole view over the
        // gradient.
        mDrawable = a.getDrawable(ResourceStyleable.ScratchView_overlay_image);
        // fall back to the default overlay when the attribute is not set
        if (mDrawable == null) {
            mDrawable = ContextCompat.getDrawable(mContext, DrawableResources.scratch_card);
        }
    }

    private void touch_start(float x, float y) {
        mErasePath.reset();
        mErasePath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * Quadratic smoothing uses the previous point as the control point and the midpoint as the
     * end. For example, from (10,10) to (20,10) the 10 px move passes the tolerance and the curve
     * ends at (15,10), which is then committed.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mErasePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            drawPath();
        }
        mTouchPath.reset();
        mTouchPath.addCircle(mX, mY, 30, Path.Direction.CW);
    }

    /**
     * Commits whatever segment remains when the finger lifts.
     */
    private void touch_up() {
        drawPath();
    }

    /**
     * Clear the whole canvas with a clear color
     */
    public void clear() {
        // The bounds start at 0,0, and wDiff - wDiff is 0, so left and top equal the offsets and
        // the rectangle covers the whole view. Measuring afterwards lets the listener see the full
        // reveal.
        int[] bounds = getViewBounds();
        int offsetX = bounds[0];
        int offsetY = bounds[1];
        int width = bounds[2] - offsetX;
        int height = bounds[3] - offsetY;

        int wDiff = (width / 2);
        int hDiff = (height / 2);
        int left = offsetX + (wDiff - wDiff);
        int top = offsetY + (hDiff - hDiff);

        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawRect(left, top, left + width, top + height, clearPaint);
        checkRevealed();

        invalidate();
    }

    /**
     * Skipped once the reveal threshold is reached or when no listener is set.
     */
    private void checkRevealed() {
        if (!isRevealed() && mRevealListener != null) {
            int[] bounds = getViewBounds();
            int offsetX = bounds[0];
            int offsetY = bounds[1];
            int width = bounds[2] - offsetX;
            int height = bounds[3] - offsetY;

            /* -- Limit this since it is pretty expensive operation -- */
            if (mThreadCount > 1) {
                return;
            }
            mThreadCount += 1;

            // measure the revealed part in the background
            new AsyncTask<Integer, Void, Float>() {
                @Override
                public Float doInBackground(Integer... params) {
                    try {
                        int offsetX = params[0];
                        int offsetY = params[1];
                        int w = params[2];
                        int h = params[3];

                        // Copies the measured region of the offscreen bitmap. Here that is the
                        // whole view, because the bounds start at 0,0.
                        Bitmap cleared = Bitmap.createBitmap(mScratchBitmap, offsetX, offsetY, w, h);
                        return BitmapUtils.zeroByteRatio(cleared);
                    } finally {
                        // Runs in finally, so the counter drops even if measuring throws.
                        mThreadCount -= 1;
                    }
                }

                @Override
                public void onPostExecute(Float revealedPercent) {
                    // early exit if user have already clear the whole screen
                    if (isRevealed()) {
                        return;
                    }

                    float prev = mRevealPercent;
                    mRevealPercent = revealedPercent;

                    // Progress is reported only when the measured value changed.
                    if (prev != revealedPercent) {
                        mRevealListener.onRevealProgress(ScratchView.this, mRevealPercent);
                    }

                    if (isRevealed()) {
                        mRevealListener.onRevealed(ScratchView.this);
                    }
                }
            }.execute(offsetX, offsetY, width, height);
        }
    }

    /**
     * Get the stroke color currently used for erasing
     *
     * @return - Color integer
     */
    public int getColor() {
        return mErasePaint.getColor();
    }

    /**
     * Get the paint object for users to tinker around
     *
     * @return - Paint instance used to erase
     */
    public Paint getErasePaint() {
        return mErasePaint;
    }

    /**
     * Get the bounds of this ScratchView.
     *
     * @return - An array of coordinates in [left, top, right, bottom] order
     */
    public int[] getViewBounds() {
        // Coordinates are in the view's own space, so left and top are always 0 and right and
        // bottom equal the current size.
        int absLeft = 0;
        int absTop = 0;

        int width = getWidth();
        int height = getHeight();
        int right = absLeft + width;
        int bottom = absTop + height;
        return new int[]{absLeft, absTop, right, bottom};
    }

    /**
     * Check if scratchView has been revealed above the threshold
     *
     * @return - True if revealed at least 50%, false otherwise
     */
    public boolean isRevealed() {
        return mRevealPercent >= 0.5;
    }

    /**
     * Reset view state to default
     */
    public void mask() {
        // clear empties the bitmap and percent is zeroed before the cover is drawn again. The
        // redraw uses scratchBitmap at its overlay size, without the gradient.
        clear();
        mRevealPercent = 0;
        mCanvas.drawBitmap(scratchBitmap,0, 0, mBitmapPaint);
        invalidate();
    }

    /**
     * Just drawing the latest part
     */
    private void drawPath() {
        // Finishes the segment at the current point, then clears it into the bitmap. The path then
        // restarts at that point, so the next segment continues from it without repainting earlier
        // strokes.
        mErasePath.lineTo(mX, mY);
        mCanvas.drawPath(mErasePath, mErasePaint);

        // kill this so we don't double draw
        mTouchPath.reset();
        mErasePath.reset();
        mErasePath.moveTo(mX, mY);

        // Check revealed sections
        checkRevealed();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The committed bitmap is drawn first, then the pending, uncommitted part of the erase
        // path.
        canvas.drawBitmap(mScratchBitmap, 0, 0, mBitmapPaint);
        canvas.drawPath(mErasePath, mErasePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // create a fresh bitmap
        mScratchBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mScratchBitmap);

        // Set bounds for the drawable
        Rect bounds = new Rect(0, 0, mScratchBitmap.getWidth(), mScratchBitmap.getHeight());
        mDrawable.setBounds(bounds);

        // Set background gradient
        int startColor = ContextCompat.getColor(getContext(), ColorResources.scratch_start_gradient);
        int endColor = ContextCompat.getColor(getContext(), ColorResources.scratch_end_gradient);
        // Vertical gradient from the top edge to the bottom edge.
        mGradientBgPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.MIRROR));

        mCanvas.drawRect(bounds, mGradientBgPaint);
        // The cover drawable is painted over the gradient using the bounds set above.
        mDrawable.draw(mCanvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Other actions, such as cancel, are ignored. Returning true keeps the rest of the gesture
        // coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Reveal everything in the view
     */
    public void reveal() {
        // Same as clear: the whole cover is erased and a measurement follows.
        clear();
    }


    /**
     * Set Eraser instead of background
     */
    public void setEraserMode() {
        // Sets the same CLEAR mode that init already applies.
        getErasePaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Register a listener for reveal event
     *
     * @param listener - The listener to be registered for callback
     */
    public void setRevealListener(RevealListener listener) {
        mRevealListener = listener;
    }

    /**
     * provide a stroke width to change the stroke size
     */
    public void setStrokeWidth(int strokeWidth) {
        // The argument is multiplied by STROKE_WIDTH, so setStrokeWidth(2) gives 24 px.
        mErasePaint.setStrokeWidth(strokeWidth * STROKE_WIDTH);
    }

    /**
     * Both callbacks come from onPostExecute, on the UI thread. onRevealProgress receives the
     * measured fraction.
     */
    public interface RevealListener {
        void onRevealed(ScratchView view);

        void onRevealProgress(ScratchView view, float percent);
    }
}
