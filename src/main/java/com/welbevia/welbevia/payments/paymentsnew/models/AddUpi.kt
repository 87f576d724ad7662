package com.welbevia.welbevia.payments.paymentsnew.models

/** The "add a UPI id" row: the customer types a UPI id (VPA) to collect from. */
class AddUpi(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    override val title: String?
) : PaymentOption()
