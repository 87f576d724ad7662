/*
 * Draws a horizontal divider drawable of fixed height below each laid-out RecyclerView child
 * except the last, spanning the list's width inside its horizontal padding.
 */
package com.welbevia.welbevia.widgetstore

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(mDivider: Drawable, size: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val dividerSize: Int

    init {
        divider = mDivider
        dividerSize = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // The last child gets no divider below it.
        val childCount: Int = parent.childCount - 2
        // The range is inclusive, so with 4 children it covers 0..2; with 0 or 1 child the bound
        // is -2 or -1 and nothing is drawn.
        for (i in 0..childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
