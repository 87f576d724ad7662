package core.app.features.payments.wallet

/** Only its Listener is named (by the payment options screen, which implements it). */
class WalletOtpSheet {
    /** Events of the wallet OTP sheet. */
    interface Listener
}
