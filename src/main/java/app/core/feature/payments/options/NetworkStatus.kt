package app.core.feature.payments.options

/** The screen's backend answers: the client options' PaymentNetworkStatus. */
typealias NetworkStatus = app.client.consumer.payments.options.PaymentNetworkStatus
