package core.app.features.payments.wallet

/** Only its Listener is named (by the payment options screen, which implements it). */
class WalletTopUpSheet {
    /** Events of the wallet top-up sheet. */
    interface Listener
}
