package app.core.feature.payments.options.items

/** The new card row. */
typealias NewCardOption = com.welbevia.welbevia.payments.paymentsnew.models.AddCard

/** A "pay with app" row. */
typealias PaymentAppItem = app.client.consumer.payments.options.models.AppPay

/** A row of the payment options list. */
typealias PaymentOptionsItemBaseModel = com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/** A wallet row. */
typealias WalletOption = com.welbevia.welbevia.payments.paymentsnew.models.Wallet
