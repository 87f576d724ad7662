/*
 * Static helpers for converting dp sizes and for showing or hiding the soft keyboard through
 * InputMethodManager.
 */
package lib.app.modules.shared

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Pixel sizes and the soft keyboard for the address screens. */
object DimenProvider {

    /**
     * This uses the system display density and rounds to the nearest pixel. For example, 16 dp at
     * a density of 2.75 gives 44 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // With nothing focused, the window's decor view supplies the token. A null activity does
        // nothing.
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    @JvmStatic
    fun showKeyboard(view: View, activity: Activity?) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
