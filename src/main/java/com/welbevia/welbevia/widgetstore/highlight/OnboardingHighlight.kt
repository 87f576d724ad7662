package com.welbevia.welbevia.widgetstore.highlight

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welbevia.welbevia.widgetstore.StringResourceIds
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil
import com.welbevia.welbevia.widgetstore.highlight.internal.HighlightItem
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * Customer education over a screen (written from its caller, the package list): a dimmed layer over the
 * activity with the item's title and description just below the view it points at, and a proceed button.
 * Proceed (or a tap anywhere on the layer) closes it; proceed also tells the listener.
 */
class OnboardingHighlight(private val activity: Activity, private val listener: Listener?) {

    interface Listener {
        fun onProceed()
    }

    var overlay: FrameLayout? = null
        private set

    fun show(item: HighlightItem) {
        dismiss()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val location = IntArray(2).also { item.target.getLocationInWindow(it) }
        val contentLocation = IntArray(2).also { content.getLocationInWindow(it) }
        val padding = WidgetStoreCodeUtil.dpToPx(16)
        val card = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(UCTextView(activity).apply { text = item.title })
            addView(UCTextView(activity).apply { text = item.description })
            addView(UCTextView(activity).apply {
                setText(StringResourceIds.proceed)
                gravity = Gravity.END
                setOnClickListener {
                    dismiss()
                    listener?.onProceed()
                }
            })
        }
        overlay = FrameLayout(activity).apply {
            setBackgroundColor(0x99000000.toInt())
            isClickable = true
            setOnClickListener { dismiss() }
            addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = location[1] - contentLocation[1] + item.target.height
            })
        }
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
