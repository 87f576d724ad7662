package core.app.features.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentCallbacks {
    /** Events of the payment callbacks. */
    interface Listener
}
