package app.core.feature.payments.options

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/** An option of the payment options list was chosen. */
interface PaymentOptionListener {
    fun onPaymentOptionSelected(data: PaymentOption)
}
