package t1.n.k.j.i0

/** Only its Listener is named (by the payment options screen, which implements it). */
class BankSelectionView {
    /** Events of the bank selection view. */
    interface Listener
}
