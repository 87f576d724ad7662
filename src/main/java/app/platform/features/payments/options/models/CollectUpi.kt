package app.platform.features.payments.options.models

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.other_models.SavedVpaModel

/** A saved UPI id row: the payment is collected from this VPA. UpiCollect stands for this class. */
class CollectUpi(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    val savedVpa: SavedVpaModel?
) : PaymentOption() {
    override val title: String? get() = savedVpa?.vpaText
}
