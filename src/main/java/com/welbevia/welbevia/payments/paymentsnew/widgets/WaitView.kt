/*
 * Draws a countdown made of centred "mm : ss" text, an optional drawable over the content box, a
 * full background ring and a foreground arc whose sweep follows angle. setTimer updates angle and
 * the text once per second through a CountDownTimer. The view redraws itself continuously because
 * onDraw ends with invalidate(). The textDraw, mColor and dimen setters rebuild the paint's size,
 * colour and text metrics, while the timer writes the text through updateTextDraw, which does not
 * remeasure.
 */
package com.welbevia.welbevia.payments.paymentsnew.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.welbevia.welbevia.payments.R

class WaitView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private lateinit var textPaint: TextPaint
    private var textWidth: Float = 0F
    private var textBottom: Float = 0F
    private var _textDraw: String? = "00 : 00"
    var m_drawable: Drawable? = null
    private var _mColor: Int = Color.RED
    private var _dimen: Float = 0F
    var angle: Float = 0F

    var textDraw: String?
        get() = _textDraw
        set(value) {
            _textDraw = value
            updateMeasurements()
        }

    var mColor: Int
        get() = _mColor
        set(value) {
            _mColor = value
            updateMeasurements()
        }

    var dimen: Float
        get() = _dimen
        set(value) {
            _dimen = value
            updateMeasurements()
        }

    /**
     * textWidth and textBottom feed the centring in onDraw; textPaint must already exist, so this
     * runs only after initAttributes creates it.
     */
    private fun updateMeasurements() {
        textPaint.apply {
            textSize = dimen
            color = mColor
            textWidth = measureText(textDraw)
            textBottom = fontMetrics.bottom
        }
    }

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        // Load attributes
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.WaitView, defStyle, 0
        )
        // Backing fields are written directly here because the public setters call
        // updateMeasurements, which needs the textPaint created below.
        _textDraw = a.getString(
            R.styleable.WaitView_textDraw
        )

        // The attribute value read above is replaced, so the view always starts with "00:00".
        _textDraw = "00:00"
        // Without these attributes, the colour stays red and the text size stays 0.
        _mColor = a.getColor(R.styleable.WaitView_mColor, mColor)
        _dimen = a.getDimension(R.styleable.WaitView_dimen, dimen)

        if (a.hasValue(R.styleable.WaitView_mDrawable)) {
            m_drawable = a.getDrawable(R.styleable.WaitView_mDrawable)
            m_drawable?.callback = this
        }
        a.recycle()

        textPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.BLACK
            textAlign = Paint.Align.LEFT
        }
        updateMeasurements()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddingL = paddingLeft
        val paddingT = paddingTop
        val paddingR = paddingRight
        val paddingB = paddingBottom

        val contentWidth = width - paddingL - paddingR
        val contentHeight = height - paddingT - paddingB
        val contentText = textDraw
        contentText?.let {
            // Baseline example: a contentHeight of 200 and a textBottom of 10 give y = paddingTop
            // + 105.
            canvas.drawText(
                contentText,
                paddingL + (contentWidth - textWidth) / 2,
                paddingT + (contentHeight + textBottom) / 2,
                textPaint
            )
        }

        // Drawn after the text with bounds equal to the content box, so an opaque drawable covers
        // the text.
        m_drawable?.let {
            it.setBounds(paddingL, paddingT, paddingL + contentWidth, paddingT + contentHeight)
            it.draw(canvas)
        }
        // A square of side contentWidth/2 centred at (contentWidth/2, contentHeight/2), measured
        // from the view origin without padding offsets; for example, 400x300 gives (100, 50, 300,
        // 250). contentHeight / 2 is integer division.
        val rect =
            RectF(
                contentWidth.toFloat() / 4,
                contentHeight / 2 - contentWidth.toFloat() / 4,
                contentWidth.toFloat() * 1.5f / 2,
                contentHeight / 2 + contentWidth.toFloat() / 4
            )

        val footprintPaint = Paint()
        footprintPaint.style = Paint.Style.STROKE
        footprintPaint.strokeWidth = 20F
        footprintPaint.color = Color.parseColor("#ffece6")
        footprintPaint.strokeCap = Paint.Cap.ROUND
        // Starts at 270 degrees, the top of the circle, and sweeps a full circle as the track.
        canvas.drawArc(rect, 270F, 360F, false, footprintPaint)

        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 20F
        paint.color = Color.parseColor("#ff6933")
        paint.strokeCap = Paint.Cap.ROUND
        // A negative sweep draws counter-clockwise: angle 0 gives a full ring, angle 90 leaves
        // three quarters and 360 leaves none.
        val finalAngle = angle - 360
        canvas.drawArc(rect, 270F, finalAngle, false, paint)
        // Schedules the next frame, which is how timer ticks become visible.
        invalidate()
    }

    /**
     * No reference to the timer is kept, so each call starts an independent one, and onFinish
     * restarts it from timeLeft so the countdown repeats.
     */
    fun setTimer(timeLeft: Long) {
        object : CountDownTimer(timeLeft, 1000L) {
            override fun onFinish() {
                start()
            }

            override fun onTick(time: Long) {
                updateTextDraw(time.toString())
                // For example, a timeLeft of 60000 and a time of 45000 give an angle of 90.
                angle = 360F - ((time.toFloat() / timeLeft) * 360F)
                // For example, a time of 125400 gives 2 minutes with 5400 ms left over, so 5
                // seconds, shown as "02 : 05".
                val minutes = (time / 60000).toInt()
                val seconds = (time % 60000).toInt() / 1000
                val minutesStr = String.format("%02d", minutes)
                val secondsStr = String.format("%02d", seconds)
                updateTextDraw(minutesStr + " : " + secondsStr)
            }
        }.start()
    }

    /**
     * Writes the backing field only, so textWidth keeps its last measured value.
     */
    private fun updateTextDraw(str: String) {
        _textDraw = str
    }
}
