package app.core.feature.payments.options.items

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes

/** The pay later row: the booking is paid after the service. */
class PayLaterOption(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    override val title: String?
) : PaymentOption()
