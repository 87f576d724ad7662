/*
 * Adds a mini floating action button over an activity's content when tracing is enabled, and opens
 * a new trace dialog each time it is tapped. The enabled flag is read from TraceSettings only when
 * addTracesButton runs, so it must be set before then for the button to appear.
 */
package com.welbevia.reactnative.core.traces

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welbevia.reactnative.ColorResources
import com.welbevia.reactnative.DrawableResources
import com.welbevia.reactnative.core.movableFloatingActionButton.MovableFloatingActionButton

object TracesButtonInstaller {

    private fun showTracesDialog(activity: AppCompatActivity, button: View) {
        TracesDialog().show(activity.supportFragmentManager, "traces Recorder")
    }

    fun addTracesButton(activity: AppCompatActivity) {
        // Nothing is added when the flag is off, and each call adds another button.
        if (TraceSettings.getTraceEnabled()) {
            val fab = MovableFloatingActionButton(activity)
            fab.id = View.generateViewId()
            fab.size = FloatingActionButton.SIZE_MINI
            fab.setImageResource(DrawableResources.uc_new)
            fab.setBackgroundColor(Color.TRANSPARENT)
            fab.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(activity,ColorResources.transparent))
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // x and y are raw pixels, so the offset from the content view's top-left corner is not
            // scaled for screen density.
            fab.x = 50f
            fab.y = 50f

            fab.layoutParams = layoutParams


            // android.R.id.content is the activity's content container, and the button is added
            // last, so it sits over the activity's own views.
            val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            rootView.addView(fab)

            // showTracesDialog ignores the tapped view it is given.
            fab.setOnClickListener {
                showTracesDialog(activity, it)
            }
        }
    }
}
