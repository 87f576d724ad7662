package app.client.consumer.payments.options.models

/** A row of the payment options list: the paymentsnew row base. */
typealias PaymentOptionItem = com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
