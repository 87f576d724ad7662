/*
 * Draws an overlay onto an offscreen bitmap the size of the view and erases it along the finger's
 * path with a clearing paint, so whatever lies behind the view shows through. setUpScratchView
 * chooses the overlay and the stroke width. The bitmap is created in onSizeChanged and repainted
 * whenever the overlay or the size changes. A touch down starts a new path and tells the listener
 * that scratching began. Moves extend and erase the path, and lifting the finger reports the share
 * from revealedPercent.
 */
package com.braderia.dialog.scratchCard.widgetstore.scratch_card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.braderia.dialog.scratchCard.widgetstore.ImageType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Layer over the card that the finger erases. The share of the layer erased so far (0 to 1) is
 * reported after each stroke.
 */
class ScratchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface RevealListener {
        fun onScratchStarted(scratchView: ScratchView?)

        fun onRevealPercentChanged(scratchView: ScratchView?, percent: Float)
    }

    /**
     * CLEAR turns the pixels under the stroke fully transparent, which is what revealedPercent
     * counts. Round joins and caps keep the stroke free of corners. The starting width is 12 × 12
     * = 144 px.
     */
    private val erasePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokeWidth = STROKE_WIDTH * DEFAULT_STROKE_MULTIPLIER
    }
    private val erasePath = Path()
    private var overlay: Drawable? = null
    private var scratchBitmap: Bitmap? = null
    private var scratchCanvas: Canvas? = null
    private var revealListener: RevealListener? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setRevealListener(listener: RevealListener?) {
        revealListener = listener
    }

    /**
     * The overlay is a remote image for type URL, otherwise a drawable of the app named by image.
     */
    fun setUpScratchView(imageType: String, image: String, strokeWidthMultiplier: Int) {
        // Replaces the starting width: a multiplier of 3 gives 36 px, and 0 gives Android's
        // one-pixel hairline stroke.
        erasePaint.strokeWidth = STROKE_WIDTH * strokeWidthMultiplier
        if (imageType == ImageType.URL.value) {
            // The load is asynchronous, so until it finishes the layer keeps its current look,
            // which is gray if no overlay was set.
            Glide.with(this).load(image).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    setOverlay(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            // getIdentifier returns 0 for an unknown name, which leads to a null overlay and so a
            // plain gray layer.
            val id = resources.getIdentifier(image, "drawable", context.packageName)
            setOverlay(if (id != 0) ContextCompat.getDrawable(context, id) else null)
        }
    }

    private fun setOverlay(drawable: Drawable?) {
        overlay = drawable
        // Repainting the whole bitmap also covers any area already scratched.
        paintOverlay()
        invalidate()
    }

    private fun paintOverlay() {
        // Before the first layout there is no bitmap. onSizeChanged paints the overlay once the
        // bitmap exists.
        val canvas = scratchCanvas ?: return
        // Cleared first so that transparent parts of a drawable don't show the previous layer.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val drawable = overlay
        if (drawable == null) {
            canvas.drawColor(Color.GRAY)
        } else {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // createBitmap throws on a zero or negative size, so the old bitmap is kept in that case.
        if (w <= 0 || h <= 0) return
        // A new bitmap on every size change discards earlier scratching. The overlay is then
        // repainted at the new size.
        scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            scratchCanvas = Canvas(it)
        }
        paintOverlay()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scratchBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                erasePath.reset()
                erasePath.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
                revealListener?.onScratchStarted(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // Curves to the midpoint between the previous and current points, with the
                // previous point as control, which smooths the stroke. For example, from (0,0) to
                // (10,20) the path ends at (5,10).
                erasePath.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                // The whole path since touch down is drawn again on each move. Cleared pixels
                // simply stay cleared.
                scratchCanvas?.drawPath(erasePath, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                erasePath.lineTo(event.x, event.y)
                scratchCanvas?.drawPath(erasePath, erasePaint)
                invalidate()
                // The share is computed once per stroke, on lift, not on every move.
                revealListener?.onRevealPercentChanged(this, revealedPercent())
            }
            else -> return false
        }
        // Returning true for ACTION_DOWN keeps the rest of the gesture's events coming to this
        // view.
        return true
    }

    /**
     * Share of the layer's pixels that are erased, read on a grid of every fourth pixel.
     */
    fun revealedPercent(): Float {
        // Before the bitmap exists, nothing counts as revealed.
        val bitmap = scratchBitmap ?: return 0f
        var total = 0
        var cleared = 0
        // Stepping by 4 in both directions reads one pixel in 16. A 400×200 bitmap gives 100×50 =
        // 5000 samples, and 1250 clear ones return 0.25.
        for (x in 0 until bitmap.width step 4) {
            for (y in 0 until bitmap.height step 4) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
            }
        }
        // The result is a fraction from 0 to 1.
        return if (total == 0) 0f else cleared.toFloat() / total
    }

    companion object {
        /** The stroke is this many pixels times the multiplier. */
        const val STROKE_WIDTH = 12f
        /**
         * Gives the stroke width used until setUpScratchView sets another.
         */
        const val DEFAULT_STROKE_MULTIPLIER = 12
    }
}
