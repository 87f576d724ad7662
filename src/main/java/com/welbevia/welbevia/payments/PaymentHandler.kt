package com.welbevia.welbevia.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentHandler {
    /** Events of the payment handler. */
    interface Listener
}
