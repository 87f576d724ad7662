package com.welbevia.welbevia.payments.paymentsnew.adapters

/**
 * The payment options list. Its rows (stored cards, add a card ...) are PaymentOptionItems.
 */
class PaymentOptionsAdapter {
    abstract class PaymentOptionItem
}
