/*
 * Enum giving each payment option row kind a fixed integer id, numbered one through eleven.
 */
package com.welbevia.welbevia.payments.paymentsnew.adapters

enum class PaymentOptionViewItemId(val value:Int) {
    HEADER(1),
    COLLECT_UPI(2),
    UPI(3),
    NETBANKING(4),
    STORED_CARD(5),
    COD(6),
    SEPERATOR(7),
    WALLET(8),
    SAFETY_INFO(9),
    EMI(10),
    PAY_WITH_APP(11)
}
