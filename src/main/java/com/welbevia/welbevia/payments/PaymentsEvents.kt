package com.welbevia.welbevia.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentsEvents {
    /** The payment ended. */
    interface Listener {
        fun onPaymentFinished()
    }
}
