package com.welbevia.welbevia.payments.views

import android.view.View
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionView {
    /** An option (e.g. net banking's 'all banks') was tapped. */
    interface Listener {
        fun onOptionClick(view: View?, item: PaymentOption)
    }
}
