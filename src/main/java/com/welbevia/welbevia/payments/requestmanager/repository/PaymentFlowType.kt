/*
 * Two-value marker that distinguishes a PRE payment flow from a POST one.
 */
package com.welbevia.welbevia.payments.requestmanager.repository

enum class PaymentFlowType {
    PRE,
    POST
}
