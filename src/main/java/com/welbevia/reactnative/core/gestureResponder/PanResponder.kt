/*
 * Watches every touch reaching a React view group and reports vertical drags to JavaScript as
 * start, move and end events. The events are sent through PanResponderEventEmitter, which targets
 * the id given to this view. Tracking state lives in the fields and is reset on each ACTION_DOWN.
 */
package com.welbevia.reactnative.core.gestureResponder

import android.content.Context
import android.view.MotionEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.views.view.ReactViewGroup
import kotlin.math.abs

class PanResponder(context: Context) : ReactViewGroup(context) {
    /**
     * The context must be a ReactContext, or this cast throws when the view is created.
     */
    private var emitter: PanResponderEventEmitter = PanResponderEventEmitter(context as ReactContext)
    /**
     * Last raw pointer position in pixels, used to compute per-event deltas.
     */
    private var lastY = 0f
    private var lastX = 0f
    /**
     * Last dy sent in a move event, in dp. It is compared against the new total to apply the 5dp
     * step.
     */
    private var emittedDy = 0f
    /**
     * Vertical distance in pixels accumulated since ACTION_DOWN.
     */
    private var totalDy = 0f
    /**
     * Set once a move event has been emitted. It gates whether an end event is sent.
     */
    private var moved = false

    /**
     * Tracks vertical drags and emits start, move (in steps of at least 5dp) and end events to JS.
     */
    private fun handleTouch(event: MotionEvent) {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                totalDy = 0F
                emittedDy = 0F
                lastY = event.y
                lastX = event.x
                val map: WritableMap = Arguments.createMap()
                map.putString("type", "onStart")
                map.putDouble("dy", 0.0)
                emitter.sendStart(map)
            }
            MotionEvent.ACTION_MOVE -> {
                val y: Float = event.y - lastY
                val x: Float = event.x - lastX
                lastY = event.y
                lastX = event.x

                // Only steps that are more vertical than horizontal add to totalDy. Other steps
                // still update lastX and lastY, so their movement is simply dropped.
                if (abs(y) > abs(x)) {
                    totalDy += y
                    val dy = PixelUtil.toDIPFromPixel(totalDy).toDouble()
                    if (dy != 0.0) {
                        // Steps are measured from the last emitted value. For example, with
                        // emittedDy at 0, a dy of 3 is skipped, 5.5 is sent, 9 is skipped (3.5
                        // from 5.5) and 10.6 is sent. The same rule applies to negative drags.
                        if (abs(dy - emittedDy) >= 5) {
                            emittedDy = dy.toFloat()
                            val map: WritableMap = Arguments.createMap()
                            map.putString("type", "onMove")
                            map.putDouble("dy", dy)
                            moved = true
                            emitter.sendMove(map)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // The final step is added without the vertical-dominance check used during moves.
                val y: Float = event.y - lastY
                totalDy += y
                lastY = event.y
                val dy = PixelUtil.toDIPFromPixel(totalDy).toDouble()
                if (moved) {
                    val map: WritableMap = Arguments.createMap()
                    map.putString("type", "onEnd")
                    map.putDouble("dy", dy)
                    emitter.sendEnd(map)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The touch is handled before normal dispatch, so it is seen even when a child consumes
        // it. Returning super's result leaves child handling unchanged.
        handleTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return super.dispatchGenericMotionEvent(event)
    }

    override fun setId(id: Int) {
        super.setId(id)
        // The emitter tags each event with this id, so it must follow the view's id for JS to
        // receive the events.
        emitter.setViewId(id)
    }
}
