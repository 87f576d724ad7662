package app.core.feature.payments

/** Only its Listener is named (by the payment options screen, which implements it). */
class ActionHandler {
    /** Events of a payment action. */
    interface Listener
}
