package app.core.modules.payments.methods

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentMethodsAdapter {
    /** Events of the payment methods list. */
    interface Listener
}
