package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Drags the overlay by following raw screen coordinates, which stay fixed while the view moves
 * under the finger.
 */
class OverlayTouchListener(
    private val params: WindowManager.LayoutParams,
    private val service: OngoingCallService
) : View.OnTouchListener {

    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Get the initial position of the view
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                }
                // For example, with params.x at 0, a down at rawX 100 and a move to rawX 160 give
                // params.x 60.
                MotionEvent.ACTION_MOVE -> {
                    // handle user drag
                    // calculate and update the X position
                    params.x = (initialX + (event.rawX - initialTouchX)).toInt()
                    // calculate and update the Y position
                    params.y = (initialY + (event.rawY - initialTouchY)).toInt()
                    // apply the new position
                    service.wm?.updateViewLayout(service.overlayView, params)
                }
            }
        }
        // Returning false leaves the event to the view, so clicks still fire.
        return false
    }
}
