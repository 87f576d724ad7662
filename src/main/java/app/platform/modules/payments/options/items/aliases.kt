package app.platform.modules.payments.options.items

/** The UPI apps row. */
typealias UpiAppOptionItem = com.welbevia.welbevia.payments.paymentsnew.models.UpiApp

/** A wallet row. */
typealias WalletOptionItem = com.welbevia.welbevia.payments.paymentsnew.models.Wallet
