/*
 * Horizontal bar that draws a rating as two weighted child views, a filled segment and an empty
 * segment, whose widths split the bar in proportion to the rating out of maxRating. The
 * constructors set default colors, optionally override them and the rating from XML attributes,
 * and then build the children. A change to the rating, colors or drawables shows only after
 * rebuildViews runs again, since that is where the children are created.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

open class RatingsBar : LinearLayout{
    private var attributeSet: AttributeSet? = null
    var mRating: Float = 0F

    /**
     * Only attributes actually set in XML appear in the typed array, so any value not given keeps
     * what initColors set before this call.
     */
    fun readAttributes(){
        val typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.RatingsBar)

        for (index in 0 until typedArray.length()){
            val attr = typedArray.getIndex(index)

            if (attr == R.styleable.RatingsBar_emptyColor)
                solidEmptyColor = typedArray.getColor(attr, ContextCompat.getColor(mContext, R.color.grey_dd))

            else if (attr == R.styleable.RatingsBar_emptyDrawable)
                emptyDrawable = typedArray.getDrawable(attr)

            else if (attr == R.styleable.RatingsBar_fillerColor)
                solidFillColor = typedArray.getColor(attr, ContextCompat.getColor(mContext, R.color.coral_pink))

            else if (attr == R.styleable.RatingsBar_fillerDrawable)
                fillDrawable = typedArray.getDrawable(attr)

            else if (attr == R.styleable.RatingsBar_ratingAverage)
                mRating = typedArray.getFloat(attr, 0F)
        }

        typedArray.recycle()
    }

    fun initColors() {
        this.solidFillColor = ContextCompat.getColor(mContext, R.color.coral_pink)
        this.solidEmptyColor = ContextCompat.getColor(mContext, R.color.grey_dd)
    }

    /**
     * Keeps the rating within 0..maxRating so that neither weight goes negative; with the default
     * maximum, 7 becomes 5 and -1 becomes 0.
     */
    fun clampRating() {
        if (mRating > maxRating) mRating = maxRating
        else if (mRating < 0) mRating = 0F
    }


    internal var solidFillColor:Int = 0
    var fillDrawable: Drawable? = null
    internal var solidEmptyColor:Int = 0
    internal var emptyDrawable: Drawable? = null
    internal var maxRating = 5F

    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        this.mContext = context
        initColors()
        rebuildViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet){
        this.mContext = context
        this.attributeSet = attributeSet
        initColors()
        readAttributes()
        rebuildViews()
    }

    fun rebuildViews(){
        this.removeAllViews()
        this.orientation = HORIZONTAL
        // The weight sum equals the maximum, so each child's weight is its share of the full
        // width.
        this.weightSum = maxRating

        clampRating()

        val fillView = View(mContext)
        val emptyView = View(mContext)

        // 2 dp corner radius
        val radius: Float = WidgetStoreCodeUtil.dpToPixels(2).toFloat()

        val nonRoundCorner: Float
        // A full or zero rating leaves only one visible segment, so its inner edge is rounded too;
        // otherwise the edges where the two segments meet stay square.
        if (mRating >= maxRating || mRating <= 0){
            nonRoundCorner = radius
        } else
            nonRoundCorner = 0F

        // Set Gradient for fill View
        var  fillViewBackground: GradientDrawable
        if (fillDrawable == null){
            fillViewBackground = GradientDrawable()
            fillViewBackground.setColor(solidFillColor)
        }
        else
            fillViewBackground = fillDrawable!! as GradientDrawable


        // The pairs run top-left, top-right, bottom-right, bottom-left, so the filled segment
        // rounds its left side and the empty segment rounds its right side.
        fillViewBackground.cornerRadii = floatArrayOf(radius, radius,
            nonRoundCorner, nonRoundCorner,
            nonRoundCorner, nonRoundCorner,
            radius, radius)

        fillView.background = fillViewBackground


        // Set Gradient for Empty View
        var emptyViewBackground: GradientDrawable
        if (emptyDrawable == null){
            emptyViewBackground = GradientDrawable()
            emptyViewBackground.setColor(solidEmptyColor)
        }
        else
            emptyViewBackground = emptyDrawable!! as GradientDrawable

        emptyViewBackground.cornerRadii = floatArrayOf(nonRoundCorner, nonRoundCorner,
            radius, radius,
            radius, radius,
            nonRoundCorner, nonRoundCorner)

        emptyView.background = emptyViewBackground

        // Add views
        val fillViewParams = LayoutParams(0, LayoutParams.MATCH_PARENT, mRating)
        val emptyViewParams = LayoutParams(0, LayoutParams.MATCH_PARENT, maxRating - mRating)
        this.addView(fillView, fillViewParams)

        this.addView(emptyView, emptyViewParams)
    }


}
