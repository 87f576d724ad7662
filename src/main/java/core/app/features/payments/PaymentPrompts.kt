package core.app.features.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class PaymentPrompts {
    /** Events of the payment prompts. */
    interface Listener
}
