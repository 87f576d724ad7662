package app.platform.ui.toast

import android.content.Context

/**
 * A short toast with the message.
 */
object Toast {
    @JvmStatic
    fun show(context: Context, message: String) =
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
}
