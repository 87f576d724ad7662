/*
 * A FrameLayout that shows a percentage as a ring and a text label inflated from
 * media_progress_bar. setProgress bounds its input before updating both views, and each attach to
 * a window resets the display to 0.
 */
package com.welbevia.reactnative.core.nativeComponents.mediatile.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.utils.clamp

class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout( context, attrs, defStyle) {
	/**
	 * These are nullable because findViewById fills them after inflation, and updates skip any
	 * view that was not found.
	 */
	private var progressRing: android.widget.ProgressBar? = null
	private var progressText: TextView? = null

	init {
		initViews()
	}

	private fun initViews() {
		View.inflate(context, LayoutIds.media_progress_bar, this)
		progressRing = findViewById(ResourceIds.progress_ring)
		progressText = findViewById(ResourceIds.progress_text)
	}

	private fun resetProgress() {
		setProgress(0)
	}

	fun setProgress(value: Int) {
		// Bounds the value to 0–100 before either view is set, for example 150 shows as 100% and
		// -5 as 0%.
		val progress = value.clamp(0, 100)
		progressRing?.progress = progress
		progressText?.text = "$progress%"
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Runs on every attach, so a reattached view starts again at 0%.
		resetProgress()
	}
}
