/*
 * Shows short toasts on the application context from one shared instance; a null message becomes
 * an empty toast, and showGenericError reads its text from the core module's string resources.
 */
package com.welbevia.welbevia.ucshared.toast

import android.widget.Toast
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.UcSharedApplication

/** Short toasts over the app's context. */
class ToastManager private constructor() {
    fun show(message: String?) {
        Toast.makeText(UcSharedApplication.appContext, message ?: "", Toast.LENGTH_SHORT).show()
    }

    fun showGenericError() = show(UcSharedApplication.appContext.getString(R.string.generic_error_message))

    companion object {
        private val INSTANCE = ToastManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
