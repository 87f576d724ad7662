package core.app.features.payments.banks

/** Only its Listener is named (by the payment options screen, which implements it). */
class BankSelector {
    /** The bank list is to be taken off the screen. */
    interface Listener {
        fun removeBankFragment()
    }
}
