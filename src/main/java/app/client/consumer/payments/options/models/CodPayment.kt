package app.client.consumer.payments.options.models

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions

/**
 * The cash / pay after service row: its mode and the cash option chosen (key "cod" or "online_after_service").
 * CodOption and CashOnDelivery stand for this class.
 */
class CodPayment(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    private val codOptions: CodOptions?
) : PaymentOption() {
    override val title: String? get() = codOptions?.title

    fun getCodOptions(): CodOptions? = codOptions
}
