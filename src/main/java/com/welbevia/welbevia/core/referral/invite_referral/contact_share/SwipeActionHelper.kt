/*
 * Builds an ItemTouchHelper callback that lets list rows be dragged left or right to reveal a
 * colored background and an icon on each side. While a swipe is drawn, onChildDraw installs a
 * touch listener on the RecyclerView. On release, handleTouch compares the drag distance with a
 * third of the screen width, calls SwipeListener with the row position and sets touchReleased.
 * convertToAbsoluteDirection then reads and clears that flag, so actions come from the release
 * distance rather than from onSwiped.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView


import utility.SystemUtilities

class SwipeActionHelper(
    private val context: Context,
    val colorDrawableLeft: ColorDrawable,
    val imageDrawableLeft: Drawable,
    val colorDrawableRight: ColorDrawable,
    val imageDrawableRight: Drawable,
    val listener: SwipeListener
) {
    /**
     * Shared between the touch listener and convertToAbsoluteDirection: set to true on the release
     * event and reset to false once consumed.
     */
    private var touchReleased: Boolean? = false

    fun createSwipeCallback(): ItemTouchHelper.SimpleCallback {
        return object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

            @SuppressLint("ClickableViewAccessibility")
            private fun attachTouchListener(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // adapterPosition is read when the listener is installed and may be negative when
                // the row has no adapter position; handleTouch skips that case.
                val position = viewHolder.adapterPosition
                // Each swipe frame installs a new listener that replaces the previous one, so the
                // release is judged with the latest dX.
                recyclerView.setOnTouchListener { v, event ->
                    handleTouch(position, dX, v, event)
                }
            }

            private fun handleTouch(position: Int, dX: Float, v: View?, event: MotionEvent): Boolean {
                touchReleased = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                if (touchReleased == true && position >= 0) {
                    // With a 1080-pixel screen the threshold is 360. Releasing at dX 400 calls
                    // onItemRightSwipe, at -400 it calls onItemLeftSwipe, and anywhere between
                    // -360 and 360 it calls nothing.
                    if (dX > SystemUtilities.getScreenWidth() / 3)
                        listener.onItemRightSwipe(position)
                    else if (dX < -SystemUtilities.getScreenWidth() / 3)
                        listener.onItemLeftSwipe(position)
                }
                // return false so the touch events are not consumed
                return false
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            /**
             * ItemTouchHelper derives the allowed swipe directions through this method. Returning
             * 0 right after a release leaves no allowed direction, so the release does not
             * complete a swipe and the row returns to place. Clearing the flag lets later checks
             * use the normal flags.
             */
            override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
                if (touchReleased == true) {
                    touchReleased = false
                    return 0
                }
                return super.convertToAbsoluteDirection(flags, layoutDirection)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            /**
             * Drag flags are 0 and the swipe flags cover both horizontal directions, matching the
             * values passed to the constructor.
             */
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {

                return makeMovementFlags(
                    0,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                )
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // listen for the touch release while swiping
                    attachTouchListener(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }

                val itemView = viewHolder.itemView
                //calculate the margin between image and edges
                val leftIconMargin = (viewHolder.itemView.height - imageDrawableLeft.intrinsicHeight) / 2
                val rightIconMargin = (viewHolder.itemView.height - imageDrawableRight.intrinsicHeight) / 2
                //calculate the horizontal position of the icon
                val rightImageDrawableLeft = viewHolder.itemView.right -
                        rightIconMargin - imageDrawableRight.intrinsicWidth
                val rightImageDrawableRight = viewHolder.itemView.right - rightIconMargin
                // Positive dX is a drag to the right, revealing the left background up to x = dX.
                // Negative dX reveals the right background from right+dX to right.
                if (dX > 0) {
                    colorDrawableLeft.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
                    imageDrawableLeft.setBounds(
                        itemView.left + leftIconMargin,
                        itemView.top + leftIconMargin,
                        itemView.left + leftIconMargin + imageDrawableLeft.intrinsicWidth,
                        itemView.bottom - leftIconMargin
                    )
                } else {
                    colorDrawableRight.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                    imageDrawableRight.setBounds(
                        rightImageDrawableLeft,
                        itemView.top + rightIconMargin,
                        rightImageDrawableRight,
                        itemView.bottom - rightIconMargin
                    )
                    imageDrawableRight.level = 0
                }

                colorDrawableLeft.draw(c)
                colorDrawableRight.draw(c)

                c.save()

                // Clipping to the revealed strip keeps each icon hidden until the drag reaches it,
                // and cut off while the strip is narrower than the icon's position.
                if (dX > 0) {
                    c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
                } else {
                    c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                }

                imageDrawableLeft.draw(c)
                imageDrawableRight.draw(c)

                c.restore()

                // The superclass call moves the row by dX after the background is painted, so the
                // row covers everything outside the revealed strip.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
    }

    /**
     * Both methods receive the adapter position of the released row.
     */
    interface SwipeListener {
        fun onItemRightSwipe(position: Int)

        fun onItemLeftSwipe(position: Int)
    }
}
