/*
 * Spaces RecyclerView items along one axis. Every item gets `margin` after it. The first item also
 * gets a leading offset, and the last item's trailing offset can be set on its own. Each value is
 * a dp amount that is passed through WidgetStoreCodeUtil.dpToPixels before it is written into
 * outRect.
 */
package com.welbevia.welbevia.widgetstore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration @JvmOverloads constructor(
    private val margin: Int,
    private val startMargin: Int = Int.MIN_VALUE,
    private val endMargin: Int = Int.MIN_VALUE,
    private val orientation: Int = RecyclerView.HORIZONTAL,
    ) : RecyclerView.ItemDecoration() {

    companion object

    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Any orientation value other than HORIZONTAL takes the top/bottom branch.
        if(orientation == RecyclerView.HORIZONTAL){
            // Only position 0 gets a leading offset, so neighbouring items are separated by one
            // trailing margin rather than two.
            if(position == 0){
                outRect.left = WidgetStoreCodeUtil.dpToPixels(if(startMargin == Int.MIN_VALUE) margin else startMargin)
            }
            // With margin 8, itemCount 3 and endMargin 16, positions 0 and 1 get right = dp(8) and
            // position 2 gets dp(16). When itemCount is 1, the single item takes both edge
            // branches.
            if(position == state.itemCount - 1){
                outRect.right = WidgetStoreCodeUtil.dpToPixels(if(endMargin == Int.MIN_VALUE) margin else endMargin)
            }else{
                outRect.right = WidgetStoreCodeUtil.dpToPixels(margin)
            }
        }else{
            if(position == 0){
                outRect.top = WidgetStoreCodeUtil.dpToPixels(if(startMargin == Int.MIN_VALUE) margin else startMargin)
            }
            if(position == state.itemCount - 1){
                outRect.bottom = WidgetStoreCodeUtil.dpToPixels(if(endMargin == Int.MIN_VALUE) margin else endMargin)
            }else{
                outRect.bottom = WidgetStoreCodeUtil.dpToPixels(margin)
            }
        }
    }
}
