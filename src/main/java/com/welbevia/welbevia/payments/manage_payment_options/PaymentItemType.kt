/*
 * Names five kinds of entry on the manage payment options list.
 */
package com.welbevia.welbevia.payments.manage_payment_options

enum class PaymentItemType {
    UPI,
    CARD,
    WALLET,
    SEPERATOR,
    HEADER
}
