/*
 * Holds card details, a production flag and a public key; every field is nullable, so readers must
 * handle absence.
 */
package com.welbevia.plugins.data.impl

data class GetPaymentMetaDataPayload(
    val cardNumber: String?,
    val nameOnCard: String?,
    val cardExpMonth: String?,
    val cardExpYear: String?,
    val cardSecurityCode: String?,
    val isProd: Boolean?,
    val checkoutPublicKey: String?
)
