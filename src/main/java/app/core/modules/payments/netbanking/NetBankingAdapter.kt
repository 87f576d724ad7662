package app.core.modules.payments.netbanking

/** Only its Listener is named (by the payment options screen, which implements it). */
class NetBankingAdapter {
    /** Events of the net banking list. */
    interface Listener
}
