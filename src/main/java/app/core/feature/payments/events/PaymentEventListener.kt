package app.core.feature.payments.events

/** Payment events. */
interface PaymentEventListener
