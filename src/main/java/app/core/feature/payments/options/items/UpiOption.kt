package app.core.feature.payments.options.items

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes

/** The UPI row: the customer types a UPI id to pay from. */
class UpiOption(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    override val title: String?
) : PaymentOption()
