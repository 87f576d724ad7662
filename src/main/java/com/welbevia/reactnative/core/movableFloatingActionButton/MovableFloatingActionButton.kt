/*
 * Drags the button by following raw screen coordinates plus an offset taken at touch-down, clamped
 * so the button stays inside its parent. onTouch consumes every down, move and up event, so a
 * click reaches the listener only through performClick on release.
 */
package com.welbevia.reactnative.core.movableFloatingActionButton

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag around its parent. A touch that barely moves is a
 * click and reaches the click listener.
 */
class MovableFloatingActionButton(context: Context) : FloatingActionButton(context), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // The offset is the view position minus the finger position. For example, view x
                // 100 with the finger at raw x 130 gives dX -30, so a finger later at 180 puts the
                // view at 150.
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = view.parent as? View ?: return true
                // The upper bound is parent width minus view width, which keeps the right edge
                // inside the parent.
                view.x = (event.rawX + dX).coerceIn(0f, (parent.width - view.width).toFloat())
                view.y = (event.rawY + dY).coerceIn(0f, (parent.height - view.height).toFloat())
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Only movement under 10 px on both axes, measured from the down point, counts as
                // a click, so a drag that ends back near its start also clicks.
                if (abs(event.rawX - downRawX) < CLICK_DRAG_TOLERANCE && abs(event.rawY - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick()
                }
                return true
            }
        }
        return false
    }

    private companion object {
        const val CLICK_DRAG_TOLERANCE = 10f
    }
}
