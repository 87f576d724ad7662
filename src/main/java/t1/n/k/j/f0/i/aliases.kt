/*
 * Gives short local names to payment option, cash on delivery, UPI and wallet model classes that
 * live in other packages.
 */
package t1.n.k.j.f0.i

/** The payment options rows under this version's names. */
typealias PaymentModel = com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

typealias CashOnDelivery = app.client.consumer.payments.options.models.CodPayment

typealias UpiCollect = app.platform.features.payments.options.models.CollectUpi

typealias UpiIntent = com.welbevia.welbevia.payments.paymentsnew.models.UpiApp

typealias WalletItem = com.welbevia.welbevia.payments.paymentsnew.models.Wallet
