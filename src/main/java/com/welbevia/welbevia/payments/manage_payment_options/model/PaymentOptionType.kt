/*
 * Lists the payment option kinds, each paired with a string key. The keys mix snake_case and
 * camelCase, so they must be matched exactly.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

enum class PaymentOptionType(val key:String) {
    UPI(key = "upi"),
    NETBANKING(key = "net_banking"),
    COD(key = "cod"),
    CARD(key = "card"),
    WALLET(key = "wallet"),
    EMI(key = "emi"),
    PAY_WITH_APP(key = "payWithApp")
}
