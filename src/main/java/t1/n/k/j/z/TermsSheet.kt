package t1.n.k.j.z

/** Only its Listener is named (by the payment options screen, which implements it). */
class TermsSheet {
    /** Events of the terms sheet. */
    interface Listener
}
