package app.core.feature.payments.options.items

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes

/** The credits row: pays (part of) the amount from the customer's credits. */
class CreditOption(val type: PaymentOptionsTemplateTypes?, val paymentMode: String?, override val title: String?) : PaymentOption()
