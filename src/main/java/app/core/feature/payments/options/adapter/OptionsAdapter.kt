package app.core.feature.payments.options.adapter

/** The payment options list's adapter. */
typealias OptionsAdapter = com.welbevia.welbevia.payments.paymentsnew.adapters.PaymentOptionsAdapter
