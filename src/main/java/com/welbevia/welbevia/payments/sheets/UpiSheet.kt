package com.welbevia.welbevia.payments.sheets

import android.view.View
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/** Only its Listener is named (by the payment options screen, which implements it). */
class UpiSheet {
    /** The UPI option was picked (its id is typed next). */
    interface Listener {
        fun onUpiOptionSelected(view: View, data: PaymentOption)
    }
}
