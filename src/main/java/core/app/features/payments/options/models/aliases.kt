/*
 * Local names for option models from other packages; each alias is the same type, not a wrapper.
 */
package core.app.features.payments.options.models

typealias AppPayOption = app.client.consumer.payments.options.models.AppPay

typealias CodOption = app.client.consumer.payments.options.models.CodPayment

typealias NetBankingOption = app.core.feature.payments.options.items.Netbanking

typealias UpiAppOption = com.welbevia.welbevia.payments.paymentsnew.models.UpiApp
