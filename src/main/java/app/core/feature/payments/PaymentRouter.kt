package app.core.feature.payments

import android.app.Activity
import android.content.Intent
import com.welbevia.welbevia.ucshared.toast.ToastManager

/** Hands the screen's exit message back to the screen that started it (and shows it) before the screen closes. */
object PaymentRouter {
    const val EXTRA_EXIT_MESSAGE = "payment_exit_message"

    fun route(activity: Activity, message: String?, isDone: Boolean) {
        activity.setResult(if (isDone) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent(activity.intent).putExtra(EXTRA_EXIT_MESSAGE, message))
        if (!message.isNullOrEmpty()) ToastManager.getInstance().show(message)
    }
}
