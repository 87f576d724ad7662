/*
 * Shows short toasts; a null context shows nothing and does not throw.
 */
package app.lib.widgets.toast

import android.content.Context
import android.widget.Toast

/**
 * Short toasts; nothing shows without a context.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The same call as showToast, offered under a second name.
     */
    @JvmStatic
    fun showMessage(context: Context?, message: String) = showToast(context, message)
}
