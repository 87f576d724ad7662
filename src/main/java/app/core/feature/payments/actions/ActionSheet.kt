package app.core.feature.payments.actions

/** Only its Callback is named (by the payment options screen, which implements it). */
class ActionSheet {
    /** Events of the payment action sheet. */
    interface Callback
}
