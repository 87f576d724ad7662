package app.client.consumer.payments.options.models

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes

/**
 * A "pay with app" row (e.g. CRED): the app's name, code and package, its gateway and payment method, and the
 * message shown when the app says the customer is not eligible. AppPayOption and PaymentAppItem stand for this class.
 */
class AppPay(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    private val appName: String?,
    val appCode: String,
    val appPackage: String?,
    val paymentMethod: String?,
    val errorMessage: String?
) : PaymentOption() {
    override val title: String? get() = appName

    fun getAppName(): String? = appName
}
