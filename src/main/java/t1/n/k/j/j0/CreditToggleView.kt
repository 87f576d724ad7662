package t1.n.k.j.j0

/** Only its Listener is named (by the payment options screen, which implements it). */
class CreditToggleView {
    /** The credits toggle was switched (z: credits applied). */
    interface Listener {
        fun onCreditToggled(z: Boolean)
    }
}
