package app.core.feature.payments.options.items

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes

/** The EMI row: pay in instalments on a card (the plans come from the backend). */
class EmiOption(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    override val title: String?
) : PaymentOption()
