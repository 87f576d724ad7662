package app.platform.features.payments.picker

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionPicker {
    /** Events of the option picker. */
    interface Listener
}
