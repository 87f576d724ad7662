package app.platform.modules.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentFlow {
    /** Events of the payment flow. */
    interface Listener
}
