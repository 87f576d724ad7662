package app.core.feature.payments.selection

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionSelector {
    /** The chosen option changed. */
    interface Listener {
        fun onOptionChanged(item: PaymentOption)
    }
}
