/*
 * Each row after the first is pushed down by height px, and the divider is painted into that gap
 * above every drawn child from index 1, inset by the list's left and right padding.
 */
package app.platform.client.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A band of the given drawable, height px tall, between the rows of a list. */
class ColorDividerItemDecoration(private val divider: Drawable, private val height: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and -1 for a view no longer in the adapter, get no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The band spans from child.top - height to child.top, which is exactly the offset
            // gap.
            divider.setBounds(parent.paddingLeft, child.top - height, parent.width - parent.paddingRight, child.top)
            divider.draw(c)
        }
    }
}
