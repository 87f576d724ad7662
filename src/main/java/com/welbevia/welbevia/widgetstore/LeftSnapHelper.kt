package com.welbevia.welbevia.widgetstore

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item lines up with the list's left (start) edge rather than its centre
 * (written from its caller, the catalogue selection rows). At the end of the list the last item stays in view.
 */
class LeftSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        return intArrayOf(if (layoutManager.canScrollHorizontally()) helper.getDecoratedStart(targetView) - helper.startAfterPadding else 0, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally() || layoutManager.childCount == 0) return super.findSnapView(layoutManager)
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val last = layoutManager.getChildAt(layoutManager.childCount - 1)
        if (last != null && layoutManager.getPosition(last) == layoutManager.itemCount - 1 &&
            helper.getDecoratedEnd(last) <= helper.endAfterPadding) return null
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
    }
}
