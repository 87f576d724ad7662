/*
 * Shows placeholder bars, one per text line, inside a shimmer view that can be started and
 * stopped. initViews reads the line count, bar height and spacing from attributes as strings and
 * passes them to addShimmerLines, which appends the bars. Without a line count, one bar of default
 * size is added.
 */
package com.braderia.uicomponents

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.braderia.uicomponents.databinding.UcShimmerTextBinding
import com.braderia.uicomponents.utility.UiUtils

class UCShimmerText : LinearLayout {
    lateinit var binding: UcShimmerTextBinding

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        binding = UcShimmerTextBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.TextShimmer, 0, 0)
        try {
            val rawValue = attrs?.let {
                typedArray.getString(Styleable.TextShimmer_textLines)
            }
            if (rawValue != null) {
                // Missing or non-numeric height and margin values fall back to 20 and 0.
                val textHeight = attrs?.let {
                    typedArray.getString(Styleable.TextShimmer_shimmerTextHeight)
                }?.toIntOrNull() ?: 20
                val lineMargin = attrs?.let {
                    typedArray.getString(Styleable.TextShimmer_lineMargin)
                }?.toIntOrNull() ?: 0
                addShimmerLines(rawValue, context, lineMargin, textHeight)
            } else {
                addShimmerLines("1", context)
            }

        } finally {
            typedArray.recycle()
        }
    }

    fun addShimmerLines(line: String, context: Context, margin: Int = 0, height: Int = 20) {
        // A non-numeric count also gives one bar; zero or negative counts add none.
        val lines = line.toIntOrNull() ?: 1

        // Margin is converted from dp and height from sp to pixels. Example: lines "3" with margin
        // 8 gives three bars, each with 8dp of space below it, the last one included.
        val marginDp = UiUtils.dpToPx(context, margin)
        val heightPx = UiUtils.spToPx(context, height.toFloat())

        repeat(lines) {
            val textView = UCTextView(context).apply {
                // Each bar is a rounded rectangle filled with the shimmer colour; the radius is in
                // pixels.
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 16f
                    setColor(ContextCompat.getColor(context, ColorResources.shimmer)) // Shimmer color
                }

                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // Match parent width
                    heightPx // Fixed height
                ).apply {
                    setMargins(0, 0, 0, marginDp) // Add spacing between lines
                }
            }

            // Bars are appended, so calling this again adds to the existing ones.
            binding.parent.addView(textView)
        }
    }

    /**
     * Visibility follows the running flag, so a stopped shimmer takes no space.
     */
    fun setShimmerRunning(isRunning: Boolean) {
        if (isRunning) {
            binding.shimmer.visibility = VISIBLE
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.visibility = GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }
}
