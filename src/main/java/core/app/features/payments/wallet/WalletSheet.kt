package core.app.features.payments.wallet

/** Only its Listener is named (by the payment options screen, which implements it). */
class WalletSheet {
    /** Events of the wallet sheet. */
    interface Listener
}
