/*
 * Groups stateless Android UI helpers. These cover paired slide transitions that fade one view out
 * while sliding another in, showing and hiding the soft keyboard, dp and sp to pixel conversion,
 * locale lookup, email checking, and time formatting and unit conversion. The slide helpers change
 * visibility in animation start and end actions. The outgoing view becomes GONE only after its
 * animation finishes, and the incoming view becomes VISIBLE when its animation begins.
 */
package com.braderia.uicomponents.utility

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.braderia.uicomponents.utility.NullableValues.intOrDefault

import java.util.concurrent.TimeUnit

object UiUtils {
    private fun hideOutgoingView(outgoingView: View) {
        outgoingView.visibility = View.GONE
    }

    private fun showIncomingView(incomingView: View) {
        incomingView.visibility = View.VISIBLE
    }

    private fun hideOutgoingViewSlide(outgoingView: View){
        outgoingView.visibility = View.GONE
    }

    private fun showIncomingViewSlide(incomingView: View){
        incomingView.visibility = View.VISIBLE
    }
    /**
     * The outgoing view moves right by its own width and fades out over 300 ms, while the incoming
     * view starts one width to the left and slides back to zero.
     */
    fun animateSlideRight(outgoingView: View, incomingView: View) {
        outgoingView.animate()
            .translationX(outgoingView.width.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction { hideOutgoingView(outgoingView) }
            .start()

        // The offset is set before animate() so the incoming view starts off to the left instead
        // of at its resting place.
        incomingView.translationX = -incomingView.width.toFloat()
        incomingView.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)
            .withStartAction { showIncomingView(incomingView) }
            .start()
    }

    fun animateSlideLeft(outgoingView: View, incomingView: View){
        outgoingView.animate()
            .translationX(-outgoingView.width.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction { hideOutgoingViewSlide(outgoingView) }
            .start()

        // The incoming start offset uses the outgoing view's width, so the incoming view begins
        // that far to the right.
        incomingView.translationX = outgoingView.width.toFloat()
        incomingView.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)
            .withStartAction { showIncomingViewSlide(incomingView) }
            .start()
    }

    /**
     * Only an Activity context yields a window token; any other context leaves the keyboard
     * unchanged.
     */
    fun hideKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val activity = context as? Activity
        val window = activity?.window
        val view = window?.decorView?.rootView
        view?.windowToken?.also {
            imm.hideSoftInputFromWindow(it, 0)
        }
    }

    /**
     * Returns milliseconds per unit: "millis" gives 1, while "seconds", null or any other string
     * gives 1000.
     */
    fun unitMultiplier(unit: String?): Long {
        return when (unit) {
            "seconds" -> 1000L
            "millis" -> 1L
            else -> 1000L
        }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // At density 1.5, 15 dp is 22.5, which Math.round turns into 23 px.
        return Math.round(dp * density)
    }

    fun spToPx(context: Context, sp: Float): Int {
        val metrics = context.resources.displayMetrics
        // The result is truncated rather than rounded, and the conversion follows the user's font
        // scale from displayMetrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()
    }

    fun currentLanguage(context: Context): String {
        // From Android N the configuration holds a locale list, and its first entry is the primary
        // locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language
        }
    }

    fun isValidEmail(email: String?): Boolean {
        // Requires letters, digits or ._%+- before @, then a domain, then a dot and at least two
        // letters; \p{L} accepts any Unicode letter, and null is invalid.
        return email?.matches("^[\\p{L}0-9._%+-]+@[\\p{L}0-9.-]+\\.[\\p{L}]{2,}$".toRegex()) ?: false
    }

    /**
     * For example, 125000 ms is 125 s and prints as 2:05; minutes are not capped at 60, and
     * leftover milliseconds are dropped.
     */
    fun formatMinutesSeconds(milliSeconds: Long): String {
        val seconds = milliSeconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "%d:%02d".format(minutes, remainingSeconds)
    }

    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun secondsToMillis(seconds: Int): Long {
        val sec = seconds.intOrDefault(30)
        return TimeUnit.SECONDS.toMillis(sec.toLong())
    }

    /**
     * "millis" takes the timer as it is, while "seconds", null and any other unit multiply by
     * 1000, so 45 becomes 45000.
     */
    fun timerToMillis(unit: String?, timer: Int): Long {
        return when (unit) {
            "seconds" -> secondsToMillis(timer)
            "millis" -> timer.toLong()
            else -> secondsToMillis(timer)
        }
    }
}
