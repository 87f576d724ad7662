/*
 * Shows a modal full-screen dialog holding a looping UcAnimationImageView as a busy indicator,
 * tied to a lifecycle owner. The constructor registers the instance as an observer, and ON_DESTROY
 * dismisses any dialog and unregisters it. showWithBackground builds and shows a dialog only when
 * none exists; dismissIfShowing tears it down so a later show can build a fresh one.
 */
package com.welbevia.welbevia.widgetstore

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class UcAnimationProgressBar(lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    private var dialog: Dialog? = null
    private var animationView: UcAnimationImageView? = null
    private val lifecycleOwner: LifecycleOwner
    /**
     * Set true only after the dialog is shown and back to false whenever it is torn down.
     */
    private var showing: Boolean? = false

    private fun release() {
        if (dialog != null) {
            animationView?.stopAnimation()
            dialog?.dismiss()
            dialog = null
            animationView = null
            showing = false
        }
        // Runs even when no dialog exists, so the lifecycle stops calling this object after
        // destroy.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    fun dismissIfShowing(context: Context?) {
        if (dialog != null && showing == true) {
            // The context is only checked for null; a null context leaves the dialog on screen.
            if (context != null) {
                animationView?.stopAnimation()
                dialog?.dismiss()
                dialog = null
                animationView = null
                showing = false
            }
        }
    }

    fun show(context: Activity, cancelable: Boolean) {
        showWithBackground(context, cancelable, null)
    }

    fun showWithBackground(context: Activity, cancelable: Boolean, backgroundColor: Int? = null) {
        // Repeated calls while a dialog exists are ignored, so two overlays never stack.
        if (dialog == null && showing == false) {
            dialog = Dialog(context,
                    WidgetStyles.Theme_AppCompat_Light_NoActionBar_FullScreen)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawableResource(ColorResources.uc_black_alpha_10)
            // Clearing this flag keeps the dialog window from hiding the status bar.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog?.setContentView(LayoutRes2.uc_animation_progress_dialog)
            animationView = dialog?.findViewById<View>(WidgetStoreIds.uc_animation_image_view) as UcAnimationImageView
            animationView?.visibility = View.VISIBLE
            animationView?.loadAnimation()
            // backgroundColor is a colour resource id, resolved through ContextCompat.getColor.
            if (backgroundColor != null) {
                val clayOut: ConstraintLayout? = dialog?.findViewById(
                        WidgetStoreIds.cl_uc_animation_progress_bar)
                clayOut?.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            }
            dialog?.setCancelable(cancelable)
            dialog?.setCanceledOnTouchOutside(cancelable)
            dialog?.show()
            showing = true
        }
    }

    init {
        showing = false
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
