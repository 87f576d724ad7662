package app.core.consumer.payments

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.welbevia.welbevia.ucshared.EnvConstants

/** Payment screen helpers: the payment outcome message and the gateway environment the app runs against. */
object PaymentUtils {
    @JvmStatic
    fun showMessage(activity: Activity, message: String?, isLong: Boolean) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }

    /** "production" against the app's own backend, "sandbox" when the backend is pointed elsewhere (a stand-in). */
    @JvmStatic
    fun getEnvironment(context: Context): String = if (EnvConstants.BACKEND == null) "production" else "sandbox"
}
