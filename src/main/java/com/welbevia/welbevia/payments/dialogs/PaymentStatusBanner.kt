package com.welbevia.welbevia.payments.dialogs

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * A banner over the screen saying how the last payment went (failed: try again or change the
 * payment mode); tapping it asks the screen (a Listener) to change the payment mode.
 */
class PaymentStatusBanner(private val activity: Activity, private val container: FrameLayout?, private val isFailure: Boolean,
                          private val message: String) {
    interface Listener {
        fun onChangePaymentClicked()
    }

    fun show() {
        val parent = container ?: return
        parent.removeAllViews()
        parent.addView(UCTextView(activity).apply {
            text = message.ifEmpty { activity.getString(if (isFailure) R.string.payment_failed_banner else R.string.payment_in_progress) }
            setOnClickListener { (activity as? Listener)?.onChangePaymentClicked() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
