package app.core.consumer.payments.navigation

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Puts the focus into a field and opens the keyboard for it. */
object KeyboardHelper {
    @JvmStatic
    fun showKeyboard(editText: EditText, activity: Activity) {
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
