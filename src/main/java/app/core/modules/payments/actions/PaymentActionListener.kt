package app.core.modules.payments.actions

/** Payment action events. */
interface PaymentActionListener
