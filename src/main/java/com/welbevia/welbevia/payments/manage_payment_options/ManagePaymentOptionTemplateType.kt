/*
 * Defines five plain constants, UPI to HEADER, with no fields or methods.
 */
package com.welbevia.welbevia.payments.manage_payment_options

enum class ManagePaymentOptionTemplateType {
    UPI, CARD, WALLET, SEPERATOR, HEADER
}
