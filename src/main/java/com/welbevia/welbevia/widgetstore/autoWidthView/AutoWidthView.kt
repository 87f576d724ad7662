package com.welbevia.welbevia.widgetstore.autoWidthView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row that shows its adapter's items side by side and only as many as fit its width (the tag row
 * of an essentials list item). Written from its callers (TagsAdapter, the essentials bindings).
 */
class AutoWidthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var adapter: Adapter<out ViewHolder>? = null

    init {
        orientation = HORIZONTAL
    }

    fun setAdapter(adapter: Adapter<out ViewHolder>?) {
        this.adapter = adapter
        removeAllViews()
        adapter?.let { a ->
            for (position in 0 until a.getItemCount()) {
                addView(a.createAndBind(this, position).itemView)
            }
        }
    }

    fun getAdapter(): Adapter<out ViewHolder>? = adapter

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var used = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            used += child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && used > available) {
                child.visibility = View.GONE
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    open class ViewHolder(val itemView: View)

    abstract class Adapter<VH : ViewHolder> {
        abstract fun getItemCount(): Int
        abstract fun onCreateViewHolder(parent: LinearLayout, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, index: Int, position: Int)
        open fun getItemViewType(position: Int): Int = 0

        internal fun createAndBind(parent: LinearLayout, position: Int): VH {
            val holder = onCreateViewHolder(parent, getItemViewType(position))
            onBindViewHolder(holder, position, position)
            return holder
        }
    }
}
