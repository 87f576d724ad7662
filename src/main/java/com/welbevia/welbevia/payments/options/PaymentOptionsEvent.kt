package com.welbevia.welbevia.payments.options

/** What the payment options ask their screen to do. */
sealed class PaymentOptionsEvent {
    /** The wallet chosen must be checked (linked, enough balance) before it pays. */
    object WalletCheck : PaymentOptionsEvent()
}
