package app.platform.modules.payments.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welbevia.welbevia.payments.R

/**
 * Tells that the payment failed (message, or the screen's standard words when empty); trying again closes it so
 * another option can be chosen. cancelable: whether back or a tap outside closes it too.
 */
class PaymentFailureSheet(activity: Activity, container: ViewGroup?, cancelable: Boolean, message: String) :
    BottomSheetDialog(activity) {
    /** Events of the failure sheet. */
    interface Listener

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.payment_failure_sheet, container, false)
        if (message.isNotEmpty()) view.findViewById<TextView>(R.id.payment_failure_message).text = message
        view.findViewById<TextView>(R.id.payment_failure_retry).setOnClickListener { dismiss() }
        setContentView(view)
        setCancelable(cancelable)
    }
}
