package app.platform.modules.payments.picker

/** Only its Callback is named (by the payment options screen, which implements it). */
class Picker {
    /** Events of the picker. */
    interface Callback
}
