/*
 * Declares a class whose only member is an empty companion object.
 */
package com.welbevia.welbevia.payments.constants

class PaymentsConstants {
    companion object
}
