package app.platform.features.payments.options.models

/** The UPI apps row (pay through an installed app's intent). */
typealias IntentUpi = com.welbevia.welbevia.payments.paymentsnew.models.UpiApp
