/*
 * Groups static UI helpers for text views, toasts and the soft keyboard in a companion object.
 * Each helper does nothing when given a null view or context. uiHelper returns the companion
 * itself, so Utils.uiHelper.x and Utils.x reach the same functions.
 */
package com.welbevia.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import kotlin.jvm.JvmStatic

class Utils {

    companion object {

        /** Callers reach these helpers as Utils.uiHelper.x as well as Utils.x. */
        @JvmStatic
        val uiHelper get() = this

        @JvmStatic
        fun setTextOrHide(view: TextView?, text: String?) {
            when {
                view == null -> return
                // Null or empty text hides the view with GONE, so stale text from earlier is not
                // left on screen.
                text == null || text.isEmpty() -> view.visibility = View.GONE
                else -> {
                    // The view is made visible again because an earlier call may have hidden it.
                    view.visibility = View.VISIBLE
                    view.text = text
                }
            }

        }

        @JvmStatic
        fun showToast(context: Context?, message: String) {
            // A long toast is shown even for an empty message.
            context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
        }

        @JvmStatic
        fun showKeyboard(view: View?) {
            if (view != null) {
                val inputMgr = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMgr.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }

        @JvmStatic
        fun showNonEmptyToast(context: Context?, text: String?) {
            // Unlike showToast, this uses the short duration and skips null or empty text.
            if (context != null && text != null && text.isNotEmpty()) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
