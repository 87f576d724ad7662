package com.welbevia.welbevia.payments.paymentsnew.models

import com.welbevia.welbevia.payments.paymentsnew.adapters.PaymentOptionsAdapter

/**
 * One row of the payment options list (a stored card, a new card, a wallet, a bank, UPI, cash ...).
 * The other versions' names for a row (PaymentOptionItem, PaymentOptionsItemBaseModel, PaymentModel) stand for this class.
 */
abstract class PaymentOption : PaymentOptionsAdapter.PaymentOptionItem() {

    /** The row's title as the list shows it. */
    abstract val title: String?

    /** Why this row can't pay now; null when it can. */
    open fun errorMessage(): String? = null

    /** A card row that may be paid later (with auto pay). */
    interface PayLaterCard {
        val payLater: Boolean?
    }
}
